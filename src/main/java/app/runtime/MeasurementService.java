/*
 * Remote interface, extending IInterface, that lists the operations a client can call on a
 * measurement service. These cover reading the app instance id, status and stored properties,
 * logging and recording events, setting properties and default parameters, and session, reset and
 * storage control. Every method may throw RemoteException. Fifteen methods identify the app by an
 * appInfo argument, while getEventBytes, getUserProperties, queryConditionalUserProperties and
 * recordEvent take a package name string instead. Lists come back untyped, so callers must cast
 * their elements.
 */
package app.runtime;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    String getAppInstanceId(zzo appInfo) throws RemoteException;

    List getConditionalUserProperties(String origin, String name, zzo appInfo) throws RemoteException;

    List getDefaultParameters(Bundle bundle, zzo appInfo) throws RemoteException;

    byte[] getEventBytes(zzbd event, String packageName) throws RemoteException;

    zzaj getAppStatus(zzo appInfo) throws RemoteException;

    /**
     * Differs from queryUserProperties only in naming the app by package name rather than appInfo.
     */
    List getUserProperties(String packageName, String origin, String name, boolean includeAll) throws RemoteException;

    List queryConditionalUserProperties(String packageName, String origin, String name) throws RemoteException;

    List queryUserProperties(String origin, String name, boolean includeAll, zzo appInfo) throws RemoteException;

    void beginSession(zzo appInfo) throws RemoteException;

    void unregisterApp(zzo appInfo) throws RemoteException;

    void clearStorage(zzo appInfo) throws RemoteException;

    void logEvent(zzbd event, zzo appInfo) throws RemoteException;

    void recordEvent(long timestamp, String name, String origin, String packageName) throws RemoteException;

    void resetData(zzo appInfo) throws RemoteException;

    void resetSession(zzo appInfo) throws RemoteException;

    void setConditionalUserProperty(zzae conditionalProperty, zzo appInfo) throws RemoteException;

    void setDefaultParameters(Bundle bundle, zzo appInfo) throws RemoteException;

    void setUserProperty(zzno property, zzo appInfo) throws RemoteException;

    void pingServer(zzo appInfo) throws RemoteException;
}
