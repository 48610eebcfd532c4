/*
 * Tests TaggedHolder, one class whose role depends on the int tag and the object it is built with.
 * The roles checked are: a protobuf field writer over a stream, a stream-to-file encoder with
 * pooled buffers, a pool of cache locks, and a reader of big-endian shorts. Others build the
 * consent component graph, handle overlay events, build loaders, query a content provider into a
 * map, serve menu callbacks for a toolbar or a menu presenter, register event listeners, and help
 * with ads. Each test builds holders the way one role needs and checks only that role.
 */
package app.versioning;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.RemoteException;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.n_2;

import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.n4_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import cache.CacheLock;
import collections.SmallMap;
import consent.ConsentComponent;
import entries.ItemEntry;
import events.EventListener;
import mediation.AdRequester;
import menu.MenuBuilderListener;
import menu.MenuModel;
import menu.MenuPresenterListener;
import menu.SubMenuModel;
import overlay.OverlayBridge;
import pool.BytePool;
import widget.Toolbar;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library jobs need no app start
public class TaggedHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void protobufFieldsDecodeBack() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Everything written is read back in the same order with CodedInputStream.
        TaggedHolder w = new TaggedHolder(new n_2(out));
        w.writeBool(1, true);
        w.writeBytes(2, ByteString.copyFromUtf8("hi"));
        w.writeDouble(3, 2.5);
        // sint32 uses zigzag encoding, so -3 is stored as 5.
        w.writeSInt32(4, -3);
        // int32 -1 is sign-extended, so it takes ten varint bytes.
        w.writeInt32(5, -1);
        w.writeFixed64(6, 7L);
        w.writeUInt64(7, 1L << 40);
        // The callback writes into the holder it receives, so the float becomes field 1 nested
        // inside length-delimited field 8.
        w.writeMessage(8, (m, writer) -> ((TaggedHolder) writer).writeFloat(1, 1.5f), null);
        // A group is written as a start tag, the inner field, then an end tag, with no length.
        w.writeGroup(9, (m, writer) -> ((TaggedHolder) writer).writeSInt64(1, -2), null);
        CodedInputStream in = CodedInputStream.newInstance(out.toByteArray());
        // Each readTag moves past a field's key; only the values that follow are checked.
        in.readTag();
        assertTrue(in.readBool());
        in.readTag();
        assertEquals("hi", in.readBytes().toStringUtf8());
        in.readTag();
        assertEquals(2.5, in.readDouble(), 0);
        in.readTag();
        assertEquals(-3, in.readSInt32());
        in.readTag();
        assertEquals(-1, in.readInt32());
        in.readTag();
        assertEquals(7L, in.readFixed64());
        in.readTag();
        assertEquals(1L << 40, in.readUInt64());
        // (8 << 3) | 2 = 66: the field number sits above three wire-type bits, and type 2 is
        // length-delimited.
        assertEquals((8 << 3) | 2, in.readTag());
        CodedInputStream inner = CodedInputStream.newInstance(in.readBytes().toByteArray());
        // Wire type 5 is a fixed 32-bit value, which is how a float is stored.
        assertEquals((1 << 3) | 5, inner.readTag());
        assertEquals(1.5f, inner.readFloat(), 0);
        // Wire types 3 and 4 mark a group's start and end.
        assertEquals((9 << 3) | 3, in.readTag());
        in.readTag();
        assertEquals(-2, in.readSInt64());
        assertEquals((9 << 3) | 4, in.readTag());
        // Nothing follows the group's end tag.
        assertTrue(in.isAtEnd());
    }

    @Test
    public void encodesStreamToFileWithPooledBuffer() throws Exception {
        List<Object> returned = new ArrayList<>();
        // The pool hands out fresh arrays and records each one given back, so the test can count
        // the returns.
        TaggedHolder encoder = new TaggedHolder(0, new BytePool() {
            public Object get(int size, Class type) { return new byte[size]; }
            public void put(Object array) { returned.add(array); }
        });
        File file = File.createTempFile("enc", ".bin");
        // 100000 bytes with a non-zero last byte, so a truncated copy would fail the comparison.
        byte[] data = new byte[100000];
        data[99999] = 9;
        assertTrue(encoder.encode(new ByteArrayInputStream(data), file, null));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // A path under a regular file can't be opened, so encode returns false.
        assertFalse(encoder.encode(new ByteArrayInputStream(data), new File(file, "no/such"), null));
        // Both calls gave their buffer back to the pool, the failing one included.
        assertEquals(2, returned.size());
    }

    @Test
    public void poolsAtMostTenLocksAndReadsBigEndianShorts() {
        TaggedHolder pool = new TaggedHolder(2);
        CacheLock lock = pool.obtainLock();
        pool.releaseLock(lock);
        // A released lock is handed out again by the next obtainLock.
        assertSame(lock, pool.obtainLock());
        // The queue is empty after the lock was taken back out; twelve releases then leave only
        // ten queued, and the rest are dropped.
        for (int i = 0; i < 12; i++) {
            pool.releaseLock(new CacheLock());
        }
        assertEquals(10, ((java.util.Queue) pool.value).size());
        // Tag 3 reads shorts from this byte array at a byte index.
        TaggedHolder bytes = new TaggedHolder(3, new byte[] {0x12, 0x34, 0x56, 0x78});
        // Index 0 reads 0x12 as the high byte and 0x34 as the low, giving 0x1234; index 1 overlaps
        // and reads 0x3456.
        assertEquals(0x1234, bytes.readShort(0));
        assertEquals(0x3456, bytes.readShort(1));
        assertEquals(-1, bytes.readShort(2));
    }

    @Test
    public void buildsConsentGraphOverTheStore() {
        ConsentComponent graph = new TaggedHolder(0, app).createAppServices();
        assertEquals(0, graph.managerCache.get()); // nothing stored: the default
        // The device provider gives equal values on each call.
        assertEquals(graph.deviceProvider.get(), graph.deviceProvider.get());
        // commit writes synchronously, so the next graph reads status 2.
        app.getSharedPreferences("consent_store", 0).edit().putInt("consent_status", 2).commit();
        ConsentComponent next = new TaggedHolder(0, app).createAppServices();
        assertEquals(2, next.managerCache.get());
        // The store provider gives one shared instance per graph.
        assertSame(next.storeProvider.get(), next.storeProvider.get());
        // A null in place of the context makes createAppServices throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TaggedHolder(0, (Object) null).createAppServices());
    }

    @Test
    public void overlayEventsAreSentAndClearState() {
        List<String> sent = new ArrayList<>();
        // The bridge records each event it sends as the event name followed by its parameter map.
        OverlayBridge overlay = new OverlayBridge((name, params) -> sent.add(name + params));
        TaggedHolder holder = new TaggedHolder(0, overlay);
        holder.handleOverlayEvent(new zs0(8152, "p1"));
        holder.handleOverlayEvent(new zs0(8161, ""));
        // 8152 sends an opened event and keeps "p1" as the pending id, 8161 sends a failure
        // carrying that code, and 1 sends nothing.
        holder.handleOverlayEvent(new zs0(1, null));
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayFailedToOpen{error=8161}"), sent);
        assertEquals("p1", overlay.pendingId);
        overlay.active = true;
        // With the overlay active, 8157 clears both the pending id and the active flag.
        holder.handleOverlayEvent(new zs0(8157, null));
        assertNull(overlay.pendingId);
        assertFalse(overlay.active);
    }

    @Test
    public void loaderFactoriesBuildTheirLoaders() throws Exception {
        k_2 fetcher = (k_2) new TaggedHolder(17, app.getAssets()).build(null).load("file:///android_asset/a/b.txt");
        assertEquals("a/b.txt", fetcher.path);
        assertEquals(1, fetcher.kind);
        // Tag 18 decodes a base64 data URI, and the stream yields the decoded payload.
        InputStream stream = (InputStream) new TaggedHolder(18).build(null).load("data:text/plain;base64,aGk=");
        assertEquals("hi", new String(stream.readAllBytes()));
        // Tag 20 loads URLs through a cache that keeps the first equal instance it sees.
        loader.Loader urls = new TaggedHolder(20).build(null);
        // new String makes an instance distinct from the literal, so assertSame shows that the
        // later load of an equal literal returns this first, cached instance.
        String url = new String("https://x.test/a");
        assertSame(url, urls.load(url));
        assertSame(url, urls.load("https://x.test/a"));
    }

    /**
     * Content provider for the map test: three rows in which key "a" appears twice.
     */
    public static class ConfigProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {"a", "1"});
            cursor.addRow(new Object[] {"b", "2"});
            cursor.addRow(new Object[] {"a", "3"});
            return u.getPath().isEmpty() ? cursor : null;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void queryMapKeepsLaterRowPerKey() {
        // Registers the provider under the authority "cfg".
        Robolectric.setupContentProvider(ConfigProvider.class, "cfg");
        Map map = (Map) new TaggedHolder(0, new n4_2(app.getContentResolver(), Uri.parse("content://cfg"))).queryMap();
        assertTrue(map instanceof SmallMap);
        // Rows are read in order, so the later "a" row, with value 3, replaces the one with value
        // 1.
        assertEquals(Map.of("a", "3", "b", "2"), map);
        // A null cursor yields an empty map.
        assertEquals(Map.of(), new TaggedHolder(0, new n4_2(app.getContentResolver(), Uri.parse("content://cfg/none"))).queryMap());
    }

    @Test
    public void menuCallbacksReachToolbarAndPresenterState() {
        List<String> calls = new ArrayList<>();
        Toolbar toolbar = new Toolbar();
        // A provider record that logs "invalidate", to show the order in which the toolbar's
        // callbacks are reached.
        toolbar.d0.w.add(new menuhost.ProviderRecord(() -> calls.add("invalidate")));
        toolbar.l0 = new MenuBuilderListener() {
            public boolean onMenuItemSelected(MenuModel m, android.view.MenuItem i) { return true; }
            public void onMenuModeChange(MenuModel m) { calls.add("mode"); }
        };
        TaggedHolder onToolbar = new TaggedHolder(0, toolbar);
        // The registered provider records are called first, then the toolbar's l0 listener.
        onToolbar.onMenuModeChange(new MenuModel());
        assertEquals(List.of("invalidate", "mode"), calls);
        assertTrue(onToolbar.onMenuItemSelected(null, null));

        androidx.appcompat.widget.b_2 presenter = new androidx.appcompat.widget.b_2();
        presenter.y = new MenuPresenterListener() {
            public void onCloseMenu(MenuModel m, boolean all) { calls.add("close"); }
            public boolean onOpenSubMenu(MenuModel m) { return true; }
        };
        MenuModel root = new MenuModel();
        presenter.w = root;
        TaggedHolder onPresenter = new TaggedHolder(0, presenter);
        // A submenu of root over item 42, which is checkable.
        SubMenuModel sub = new SubMenuModel(root, new ItemEntry(42, true));
        // Opening the root menu itself returns false; only the submenu is accepted.
        assertFalse(onPresenter.onOpenSubMenu(root));
        assertTrue(onPresenter.onOpenSubMenu(sub));
        // After the submenu opens, the presenter's S holds 42.
        assertEquals(42, presenter.S);
        // Closing with all set marks the root menu closed and passes the close on to the
        // presenter's listener.
        onPresenter.onCloseMenu(sub, true);
        assertFalse(root.open);
        assertEquals("close", calls.get(2));
        // itemId and isCheckable read their answers from the ItemEntry.
        assertEquals(42, onPresenter.itemId(sub.item));
        assertTrue(onPresenter.isCheckable(sub.item));
    }

    @Test
    public void listenerRegistersOnceAndFallsBackWhenServiceFails() {
        // Runnable::run executes the client's work on the calling thread, so each registration has
        // finished when addEventListener returns.
        e1_2 client = new e1_2("Client", Runnable::run);
        TaggedHolder holder = new TaggedHolder(0, client);
        EventListener listener = new EventListener() {};
        holder.addEventListener(listener);
        // Adding the same listener twice keeps a single entry.
        holder.addEventListener(listener);
        assertEquals(1, client.e.size());
        assertEquals(1, client.waiting.size()); // no service bound: kept for later
        List<c1_2> registered = new ArrayList<>();
        // Once client.i is set, a new listener reaches it at once instead of waiting.
        client.i = registered::add;
        holder.addEventListener(new EventListener() {});
        assertEquals(1, registered.size());
        // A RemoteException during registration puts the listener in the waiting list, making two.
        client.i = w -> { throw new RemoteException(); };
        holder.addEventListener(new EventListener() {});
        assertEquals(2, client.waiting.size());
    }

    @Test
    public void bannerRequestAndForwarder() {
        // The holder over an AdRequester builds a pending ad of format "BANNER" whose config is
        // the requester's unit.
        AdRequester.PendingAd ad = (AdRequester.PendingAd) new TaggedHolder(0, new AdRequester("unit")).a_5();
        assertEquals("BANNER", ad.format);
        assertEquals("unit", ad.config);
        js receiver = new js();
        zzarn value = new zzarn();
        new TaggedHolder(0, receiver).b(value);
        assertSame(value, receiver.received.get(0));
    }
}
