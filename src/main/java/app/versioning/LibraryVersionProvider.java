/*
 * Creates a component from the Dependencies container in one of two modes chosen by kind. Kind 0
 * reads Context from the container and uses the payload's own kind to choose which app or device
 * fact to report, wrapping the result as a LibraryVersion named by traceName. Any other kind
 * treats the payload as a ComponentSpec and returns what its creator builds, with traceName
 * labelling the trace section around that call.
 */
package app.versioning;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentCreator;
import components.ComponentSpec;

import container.Dependencies;

import factories.KindedSource;

/** Component creator that reports a library version or runs another creator inside a trace section. */
public final class LibraryVersionProvider implements ComponentCreator {
    public final String traceName;
    public final Object payload;
    /**
     * 0 selects version reporting with a VersionSource payload; every other value selects traced
     * delegation to a ComponentSpec payload.
     */
    public final int kind;

    /**
     * The argument order (kind, payload, traceName) is the reverse of the field order.
     */
    public LibraryVersionProvider(int kind, Object payload, String traceName) {
        this.traceName = traceName;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Object create(Dependencies container) {
        int i = this.kind;
        Object obj = this.payload;
        String str = this.traceName;
        switch (i) {
            case 0:
                VersionSource provider = (VersionSource) obj;
                Context context = (Context) container.get(Context.class);
                // Starts empty so that a branch finding nothing still yields a non-null version,
                // which the LibraryVersion constructor requires.
                String result = "";
                // 13 reports targetSdkVersion, 14 reports minSdkVersion, 15 reports the device
                // form factor, and any other value reports the installer package.
                int flag = ((KindedSource) provider).kind;
                switch (flag) {
                    case 13:
                        {
                            ApplicationInfo applicationInfo = context.getApplicationInfo();
                            if (applicationInfo != null) {
                                result = String.valueOf(applicationInfo.targetSdkVersion);
                            }
                        }
                        break;
                    case 14:
                        {
                            ApplicationInfo applicationInfo = context.getApplicationInfo();
                            // ApplicationInfo.minSdkVersion exists only from API 24, so older
                            // devices report an empty version.
                            if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                                result = String.valueOf(applicationInfo.minSdkVersion);
                            }
                        }
                        break;
                    case 15:
                        {
                            // Features are tested in order and the first match wins, so a device
                            // claiming both television and watch reports "tv". Embedded is checked
                            // only from API 26, and a device matching none reports "".
                            int currentApiLevel = Build.VERSION.SDK_INT;
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                result = "tv";
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                result = "watch";
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                result = "auto";
                            } else if (currentApiLevel >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                result = "embedded";
                            }
                        }
                        break;
                    default:
                        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // With no recorded installer the version stays empty; otherwise the
                        // installer name is passed through FirebaseCommonRegistrar.a.
                        if (installer != null) {
                            result = FirebaseCommonRegistrar.a(installer);
                        }
                        break;
                }

                // traceName becomes the library name, so it must be non-null on this path.
                return new LibraryVersion(str, result);
            default:
                ComponentSpec lifecycle = (ComponentSpec) obj;
                try {
                    Trace.beginSection(str);
                    return lifecycle.creator.create(container);
                } finally {
                    // Runs in finally so the section begun above is closed on this thread even
                    // when the delegate throws.
                    Trace.endSection();
                }
        }
    }
}
