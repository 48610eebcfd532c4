/*
 * Multi-role holder whose type code, fixed by the constructor, decides what sits in value. Most
 * methods cast value to the kind they expect, so calling a method meant for another role ends in
 * ClassCastException. The int constructor creates empty containers per type, and the other
 * constructors fix both type and value for roles such as a protobuf field writer tied back to its
 * output, a big-endian byte reader, inset controllers and a boundary proxy. The remaining methods
 * forward menu, toolbar, measurement and ad callbacks to the held object, pool locks and buffers,
 * build loaders by type, and wire a consent component graph.
 */
package app.versioning;

import android.app.Application;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import widget.Toolbar;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.b1_2;
import androidx.datastore.preferences.protobuf.n_2;
import androidx.work.impl.WorkDatabase;

import adconfig.AdFlags;

import attrs.ItemReader;

import base.ApplicationHolder;

import boundary.BoundaryProxies;

import cache.CacheLock;

import checks.Checks;

import collections.SmallMap;

import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.internal.ads.dg;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.jx0;
import com.google.android.gms.internal.ads.x7_2;
import com.google.android.gms.internal.ads.yf;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.n4_2;

import common.TypedHandle;

import concurrent.Deferred;

import consent.Cached;
import consent.CachingSource;
import consent.ConsentComponent;
import consent.Defaults;
import consent.DeviceSource;
import consent.FormSource;
import consent.InfoSource;
import consent.ManagerFactory;
import consent.ModuleProvider;
import consent.Shared;
import consent.ValueProvider;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import entries.ItemEntry;

import events.EventListener;

import factories.TaggedFactory;

import insets.LegacyInsetsController;
import insets.ModernInsetsController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import loader.AssetFetcherProvider;
import loader.AssetLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.SharedFactory;
import loader.TaggedLoader;

import mediation.AdRequester;

import menu.MenuBuilderListener;
import menu.MenuModel;
import menu.MenuPresenterListener;
import menu.SubMenuModel;

import menuhost.ProviderRecord;

import models.ModelCache;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import overlay.OverlayBridge;

import pool.BytePool;

import v4.ModelCacheLoader;

import widget.MenuItemListener;

public class TaggedHolder
        implements
        MenuItemListener,
        MenuPresenterListener,
        MenuBuilderListener,
        ItemReader,
        LoaderFactory,
        AssetFetcherProvider,
        DataEncoder,
        x7_2,
        jx0 {

    /**
     * Static and volatile, so a holder stored here by one thread is seen by other threads without
     * locking.
     */
    public static volatile TaggedHolder instance;
    // Selects which role this holder plays and how value is interpreted.
    public final int type;
    /**
     * Its runtime class depends on type, for example a Set, Queue, Map, stream output, ByteBuffer,
     * Toolbar or menu presenter; the no-argument constructor leaves it null.
     */
    public Object value;

    /**
     * Types 2 and 16 get an ArrayDeque, 10 a HashMap, 18 a TypedHandle referring back to this
     * holder, 20 a ModelCache, 22 an ArrayList, and every other type a HashSet. For example, type
     * 5 yields a HashSet that getUnmodifiableSet can read.
     */
    public TaggedHolder(int type) {
        this.type = type;
        if (type != 2) {
            if (type != 10) {
                if (type != 16) {
                    if (type != 18) {
                        if (type != 20) {
                            if (type != 22) {
                                this.value = new HashSet();
                                return;
                            } else {
                                this.value = new ArrayList();
                                return;
                            }
                        }
                        // build() wraps this cache in a ModelCacheLoader through its default
                        // branch.
                        this.value = new ModelCache();
                        return;
                    }
                    // build() wraps this handle in a TaggedLoader when type is 18.
                    this.value = new TypedHandle(11, this);
                    return;
                }
                this.value = new ArrayDeque();
                return;
            }
            this.value = new HashMap();
            return;
        }
        this.value = new ArrayDeque();
    }

    /**
     * Nothing checks that type and value match; the caller must supply the object that this role's
     * methods cast value to.
     */
    public TaggedHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public TaggedHolder(WorkDatabase workDatabase) {
        this.type = 13;
        Checks.checkNotNull("workDatabase", workDatabase);
        this.value = workDatabase;
    }

    public TaggedHolder(n_2 output) {
        this.type = 8;
        Charset charset = androidx.datastore.preferences.protobuf.b0_2.a;
        if (output != null) {
            this.value = output;
            // Points the output back at this holder, so writeGroup's nested writes through
            // output.c come back into these same methods.
            output.c = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public TaggedHolder(InvocationHandler invocationHandler) {
        this.type = 12;
        this.value = (WebMessagePortBoundaryInterface) BoundaryProxies.create(
                WebMessagePortBoundaryInterface.class,
                invocationHandler);
    }

    public TaggedHolder(int limit, byte[] bytes) {
        this.type = 21;
        // wrap shares the caller's array rather than copying it, and the limit caps the readable
        // bytes: a 10-byte array with limit 6 gives remaining() of 6. Big-endian order fixes how
        // readShort combines its two bytes.
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes)
                .order(ByteOrder.BIG_ENDIAN))
                .limit(limit);
    }

    /**
     * Value must be the Application; null fails with an IllegalStateException whose message names
     * android.app.Application. Providers are built in dependency order: the store before the info,
     * device and form sources, the shared provider before the form source, and componentRef before
     * the executor factory, so each constructor receives a provider that already exists.
     */
    public final ConsentComponent createAppServices() {
        Object obj1 = this.value;
        if (((Application) obj1) != null) {
            Application application = (Application) obj1;
            ConsentComponent component = new ConsentComponent();
            component.self = component;
            if (application != null) {
                ApplicationHolder applicationHolder = new ApplicationHolder(application);
                component.appProvider = applicationHolder;
                component.storeProvider = Cached.of(new ModuleProvider(applicationHolder, 0));
                component.defaultsProvider = Cached.of(Defaults.value);
                // The component handle is stored on the component and also passed to the executor
                // factory.
                TypedHandle componentRef = (TypedHandle) (component.componentRef = new TypedHandle(21, component));
                SharedFactory sharedFactory = Shared.value;
                component.executorProvider = Cached.of(new TaggedFactory(componentRef, sharedFactory, 20));
                ValueProvider storeProvider = (ValueProvider) component.storeProvider;
                component.infoProvider = new InfoSource(applicationHolder, storeProvider);
                ValueProvider sharedProvider = Cached.of(new ModuleProvider(sharedFactory, 1));
                component.sharedProvider = sharedProvider;
                DeviceSource deviceSource = new DeviceSource(applicationHolder, storeProvider);
                component.deviceProvider = deviceSource;
                FormSource formSource = new FormSource(sharedProvider, deviceSource, storeProvider);
                component.formProvider = formSource;
                ValueProvider defaultsProvider = (ValueProvider) component.defaultsProvider;
                ValueProvider executorProvider = (ValueProvider) component.executorProvider;
                ValueProvider infoProvider = (ValueProvider) component.infoProvider;
                // Created only after every provider it takes exists, because it captures the
                // values read into locals just above. The manager cache then layers the store,
                // this factory and the executor.
                ManagerFactory managerFactory = (ManagerFactory) (component.managerProvider = new ManagerFactory(
                        applicationHolder,
                        defaultsProvider,
                        storeProvider,
                        executorProvider,
                        infoProvider,
                        formSource,
                        sharedProvider));
                component.managerCache = Cached.of(new CachingSource(storeProvider,
                        managerFactory,
                        executorProvider,
                        0));
                return component;
            }
            throw new NullPointerException("instance cannot be null");
        }
        throw new IllegalStateException(
                String.valueOf(Application.class.getCanonicalName()).concat(" must be set"));
    }

    /**
     * Value must be an OverlayBridge. A non-empty event id is kept as pendingId only while the
     * dg.Ba flag in AdFlags reads false. Codes 8152, 8153 and 8155 send opened, clicked and close
     * events. 8157 clears the pending id, data and active flag without sending anything. 8160 to
     * 8162 send a failure carrying the code, for example {error=8161}, and any other code is
     * ignored.
     */
    public final void handleOverlayEvent(zs0 event) {
        OverlayBridge overlay = (OverlayBridge) this.value;
        String pendingId = event.b;
        if (!TextUtils.isEmpty(pendingId)) {
            yf flag = dg.Ba;
            if (!(Boolean) AdFlags.instance.store.get(flag)) {
                overlay.pendingId = pendingId;
            }
        }
        int code = event.a;
        switch (code) {
            case 8152:
                overlay.sendEvent("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                overlay.sendEvent("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                overlay.sendEvent("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                // Runs after the id update above, so an id recorded by this same event is cleared
                // as well.
                overlay.pendingId = null;
                overlay.pendingData = null;
                overlay.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap map = new HashMap<>();
                    map.put("error", String.valueOf(code));
                    overlay.sendEvent("onLMDOverlayFailedToOpen", map);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Value must be a Set. The lock covers only creating the view. unmodifiableSet returns a live
     * view, so later additions show through it, and reads through it happen outside that lock.
     */
    public final Set getUnmodifiableSet() {
        Set set;
        synchronized (((Set) this.value)) {
            set = Collections.unmodifiableSet((Set) this.value);
        }
        return set;
    }

    /**
     * Does not use value; each call makes a new k_2 for the given asset path with the constant
     * argument 1.
     */
    @Override
    public final k_2 buildFetcher(AssetManager assetManager, String str) {
        return new k_2(assetManager, str, 1);
    }

    /**
     * The entry must be an ItemEntry; this and isCheckable read only the entry and never consult
     * value.
     */
    @Override
    public final int itemId(Object entry) {
        return ((ItemEntry) entry).id;
    }

    @Override
    public final boolean isCheckable(Object entry) {
        return ((ItemEntry) entry).checkable;
    }

    /**
     * Value must be an n4_2 whose u field is queried at v with projection C. A null cursor or zero
     * rows give an empty map. Up to 256 rows use a SmallMap sized to the count; more rows use a
     * HashMap with capacity count and load factor 1.0, which reaches count entries without
     * resizing.
     */
    public final Object queryMap() {
        n4_2 provider = (n4_2) this.value;
        Cursor query = provider.u.query(provider.v, n4_2.C, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            if (count <= 256) {
                map = new SmallMap(count);
            } else {
                map = new HashMap(count, 1.0f);
            }
            while (query.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the later row's
                // value.
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            // Closes the cursor on every exit, including the zero-count return and a failing read.
            query.close();
        }
    }

    /**
     * Value must be a ByteBuffer. The bound uses remaining(), which equals the limit while
     * position stays 0. With limit 6, offset 4 reads bytes 4 and 5 big-endian, while offset 5
     * returns -1.
     */
    public final short readShort(int offset) {
        if (((ByteBuffer) this.value).remaining() - offset >= 2) {
            return ((ByteBuffer) this.value).getShort(offset);
        }
        return -1;
    }

    /**
     * Value must be a Queue used as a pool under its own lock; an empty pool yields a fresh
     * CacheLock instead of null.
     */
    public final CacheLock obtainLock() {
        synchronized (((Queue) this.value)) {
            CacheLock lock = (CacheLock) ((Queue) this.value).poll();
            if (lock == null) {
                return new CacheLock();
            }
            return lock;
        }
    }

    /**
     * The pool keeps at most 10 locks: with 10 already queued, the released lock is dropped rather
     * than offered.
     */
    public final void releaseLock(CacheLock lock) {
        synchronized (((Queue) this.value)) {
            if (((Queue) this.value).size() < 10) {
                ((Queue) this.value).offer(lock);
            }
        }
    }

    public final void writeBool(int fieldNumber, boolean flag) throws IOException {
        ((n_2) this.value).v0(fieldNumber, flag);
    }

    public final void writeBytes(int fieldNumber, ByteString byteString) throws IOException {
        ((n_2) this.value).x0(fieldNumber, byteString);
    }

    /**
     * Raw bits keep NaN payloads intact, and the 64 bits go through B0, the same call writeFixed64
     * uses.
     */
    public final void writeDouble(int fieldNumber, double number) throws IOException {
        n_2 output = (n_2) this.value;
        output.B0(fieldNumber, Double.doubleToRawLongBits(number));
    }

    /**
     * Shares D0 with writeInt32, so an enum is written exactly like an int32.
     */
    public final void writeEnum(int fieldNumber, int number) throws IOException {
        ((n_2) this.value).D0(fieldNumber, number);
    }

    public final void writeFixed32(int fieldNumber, int number) throws IOException {
        ((n_2) this.value).z0(fieldNumber, number);
    }

    public final void writeFixed64(int fieldNumber, long number) throws IOException {
        ((n_2) this.value).B0(fieldNumber, number);
    }

    /**
     * Raw float bits go through z0, the call that writeFixed32 and writeSFixed32 also use.
     */
    public final void writeFloat(int fieldNumber, float number) throws IOException {
        n_2 output = (n_2) this.value;
        output.z0(fieldNumber, Float.floatToRawIntBits(number));
    }

    /**
     * The nested message is bracketed by two J0 calls on the same field number, with 3 before and
     * 4 after. Its fields are written through output.c, which the constructor set to this holder.
     */
    public final void writeGroup(int fieldNumber, b1_2 schema, Object obj) throws IOException {
        n_2 output = (n_2) this.value;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) obj;
        output.J0(fieldNumber, 3);
        schema.e(message, output.c);
        output.J0(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int number) throws IOException {
        ((n_2) this.value).D0(fieldNumber, number);
    }

    public final void writeInt64(int fieldNumber, long number) throws IOException {
        ((n_2) this.value).M0(fieldNumber, number);
    }

    public final void writeMessage(int fieldNumber, b1_2 schema, Object obj) throws IOException {
        ((n_2) this.value).F0(fieldNumber,
                (androidx.datastore.preferences.protobuf.b_2) obj,
                schema);
    }

    public final void writeSFixed32(int fieldNumber, int number) throws IOException {
        ((n_2) this.value).z0(fieldNumber, number);
    }

    public final void writeSFixed64(int fieldNumber, long number) throws IOException {
        ((n_2) this.value).B0(fieldNumber, number);
    }

    // ZigZag encoding keeps small negative values short as varints.
    public final void writeSInt32(int fieldNumber, int number) throws IOException {
        ((n_2) this.value).K0(fieldNumber, (number >> 31) ^ (number << 1));
    }

    /**
     * Applies the same ZigZag mapping on 64 bits: -1 becomes (-1 ^ -2) = 1, 1 becomes 2, and -2
     * becomes (-1 ^ -4) = 3.
     */
    public final void writeSInt64(int fieldNumber, long number) throws IOException {
        ((n_2) this.value).M0(fieldNumber, (number >> 63) ^ (number << 1));
    }

    /**
     * Passes the bits unchanged to K0, the call writeSInt32 uses after ZigZag.
     */
    public final void writeUInt32(int fieldNumber, int number) throws IOException {
        ((n_2) this.value).K0(fieldNumber, number);
    }

    /**
     * Shares M0 with writeInt64 and writeSInt64, passing the long's bits unchanged.
     */
    public final void writeUInt64(int fieldNumber, long number) throws IOException {
        ((n_2) this.value).M0(fieldNumber, number);
    }

    /**
     * Value must be a Toolbar. When its u.N presenter is missing or i() returns false, every
     * provider record in d0.w is invalidated. Iterating the CopyOnWriteArrayList walks a snapshot,
     * so changes made during invalidation do not disturb the loop. The change is then passed on to
     * the l0 listener if one is set.
     */
    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        androidx.appcompat.widget.b_2 presenter = ((Toolbar) this.value).u.N;
        if (presenter == null || !presenter.i()) {
            for (ProviderRecord record : (CopyOnWriteArrayList<ProviderRecord>) ((Toolbar) this.value).d0.w) {
                record.provider.invalidate();
            }
        }
        MenuBuilderListener listener = ((Toolbar) this.value).l0;
        if (listener != null) {
            listener.onMenuModeChange(menuModel);
        }
    }

    /**
     * Type 27, with value left null.
     */
    public TaggedHolder() {
        this.type = 27;
    }

    public TaggedHolder(WindowInsetsController controller) {
        this.type = 7;
        // The controller is built with no view and given the existing WindowInsetsController
        // directly.
        ModernInsetsController insetsController = new ModernInsetsController(null);
        insetsController.controller = controller;
        this.value = insetsController;
    }

    public TaggedHolder(View view) {
        this.type = 7;
        // API 30 and above use the modern controller tied to the view, and older devices get the
        // legacy one; both keep type 7.
        if (Build.VERSION.SDK_INT >= 30) {
            ModernInsetsController insetsController = new ModernInsetsController(view);
            insetsController.view = view;
            this.value = insetsController;
            return;
        }
        this.value = new LegacyInsetsController(view);
    }

    /**
     * Value must be an e1_2 client. Under the lock on its listener list, a listener already
     * present (by equals on a pair's first element) only logs a warning and returns; otherwise a
     * c1_2 wrapper is recorded alongside it. Registration happens after the lock is released. It
     * goes directly through client.i when i is set. If that throws one of the listed exceptions,
     * or i is null, the wrapper is handed to client.f inside an f1_2 task.
     */
    public final void addEventListener(EventListener listener) {
        e1_2 client = (e1_2) this.value;
        ArrayList listeners = client.e;
        c1_2 wrapper;
        synchronized (listeners) {
            for (int index = 0; index < client.e.size(); index += 1) {
                if (listener.equals(((Pair) client.e.get(index)).first)) {
                    Log.w(client.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new c1_2(listener);
            client.e.add(new Pair(listener, wrapper));
        }
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (BadParcelableException | IllegalArgumentException | IllegalStateException |
                     NetworkOnMainThreadException | NullPointerException | SecurityException |
                     UnsupportedOperationException | RemoteException e) {
                Log.w(client.a, "Failed to register event listener on calling thread. " +
                        "Trying again on the dynamite thread.");
            }
        }
        client.f(new f1_2(client, wrapper, 2));
    }

    /**
     * Value must be an AdRequester. It requests with its own config, the "BANNER" string and an
     * empty Bundle, and returns the response's get() result cast to Deferred.
     */
    @Override
    public final Deferred a_5() {
        AdRequester requester = (AdRequester) this.value;
        return (Deferred) requester.loadAd(requester.config, null, "BANNER", null, null, new Bundle())
                .response.get();
    }

    /**
     * Forwards the argument to c on the held js object.
     */
    @Override
    public final void b(zzarn zzarn) {
        ((js) this.value).c(zzarn);
    }

    /**
     * For a submenu, the root menu is closed first with false, and then the presenter's y
     * callback, if any, hears of the close.
     */
    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
        if (menuModel instanceof SubMenuModel) {
            menuModel.getRootMenu().close(false);
        }
        MenuPresenterListener callback = ((androidx.appcompat.widget.b_2) this.value).y;
        if (callback != null) {
            callback.onCloseMenu(menuModel, allMenusAreClosing);
        }
    }

    /**
     * Type 17 expects an AssetManager and passes this holder as the fetcher provider, so assets
     * are fetched through buildFetcher. Type 18 wraps the TypedHandle the int constructor made.
     * Every other type expects a ModelCache, as the int constructor makes for 20.
     */
    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (this.type) {
            case 17:
                return new AssetLoader((AssetManager) this.value, this);
            case 18:
                return new TaggedLoader(1, (TypedHandle) this.value);
            default:
                return new ModelCacheLoader((ModelCache) this.value);
        }
    }

    /**
     * Opening the presenter's own w menu is refused with false. Otherwise the submenu item's id is
     * stored in S before the y callback decides, and the result is false when no callback exists.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel menuModel) {
        if (menuModel == ((androidx.appcompat.widget.b_2) this.value).w) {
            return false;
        }
        ((androidx.appcompat.widget.b_2) this.value).S =
                ((SubMenuModel) menuModel).item.id;
        MenuPresenterListener callback = ((androidx.appcompat.widget.b_2) this.value).y;
        if (callback != null) {
            return callback.onOpenSubMenu(menuModel);
        }
        return false;
    }

    /**
     * Value must be a BytePool supplying a 65536-byte array. The input is copied until read
     * returns -1 and is left open for the caller. The output is closed inside the try so a failing
     * close counts as failure, and success becomes true only after that close. The finally closes
     * again, which has no effect on an already closed FileOutputStream, and returns the buffer to
     * the pool on every path.
     */
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((BytePool) this.value).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only when the StreamEncoder tag allows level 3, Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BytePool) this.value).put(buffer);
        }
        return success;
    }

    /**
     * True only when an l0 listener is set and that listener itself returns true.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        return ((Toolbar) this.value).l0 != null && ((Toolbar) this.value).l0.onMenuItemSelected(menuModel, menuItem);
    }
}
