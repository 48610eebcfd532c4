/*
 * Fetches remote configuration when the device is online and otherwise reports false to the
 * callback right away. While online, checkRemoteConfig submits fetch settings (a 60-second timeout
 * and a minimum interval), loads key/value defaults from an XML resource into the defaults cache,
 * then chains installation id, fetch and activation, and hands the result to a CompleteListener
 * together with this helper and the callback. None of these asynchronous steps is awaited before
 * the next one is started. applyFetchedValues copies four integer keys into static AdConfig fields
 * and then reports true.
 */
package com.elrovik.ringtones.helpers.firebase;

import adsettings.AdConfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import app.CompleteListener;

import async.Operation;
import async.OperationImpl;

import com.wingtech.animal.ringtones.R;

import common.CommonUtils;

import configfetch.ConfigFetcher;
import configfetch.ConfigSnapshot;
import configfetch.FetchMetadata;

import utils.NetworkHelper;

import continuations.TaskContinuation;

import fetching.FetchContinuation;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.FetchActivator;
import remoteconfig.RemoteConfigClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import runnables.IndexedTask;

import settings.FetchSettings;

import tasks.TaskUtils;

public final class RemoteConfigHelper {

    /**
     * Used only for the online check that decides whether any fetch starts.
     */
    public final NetworkHelper remoteConfig;

    public final String tag;

    public RemoteConfigHelper(NetworkHelper remoteConfig) {
        this.remoteConfig = remoteConfig;
        this.tag = "TAG_REMOTE_CONFIG";
    }


    /**
     * When offline, the callback gets false synchronously; when online, the result arrives later
     * through the task chain's CompleteListener.
     */
    public final void checkRemoteConfig(final Function1<? super Boolean, kotlin.Unit> callback) {
        if (!this.remoteConfig.isInternetConnected()) {
            Log.d(tag, "checkRemoteConfig: Internet Not Found!");
            callback.invoke(false);
            return;
        }

        // Apply the config settings with a 60 second fetch timeout
        final RemoteConfigClient topics = CommonUtils.getRemoteConfig();

        RemoteConfigSettingsBlock init = RemoteConfigSettingsBlock.INSTANCE;

        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchIntervalInSeconds = ConfigFetcher.DEFAULT_FETCH_INTERVAL;

        // The settings block runs after the default interval is set on the builder, so it can
        // override that interval before it is copied into fetchOptions below.
        init.invoke(settingsBuilder);

        FetchSettings fetchOptions = new FetchSettings(0);
        fetchOptions.fetchTimeoutInSeconds = 60L;
        fetchOptions.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds;
        // The settings task is submitted to the client's executor, and the method continues
        // without waiting for it.
        TaskUtils.call(new IndexedTask(topics, 4, fetchOptions), topics.executor);

        // Read the <entry> key/value defaults from the XML resource
        Context context = topics.context;
        HashMap defaultsMap = new HashMap();

        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // The resource is expected to hold entry elements, each with one key child and one
                // value child whose text becomes a map pair.
                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String tagName = null;
                String key = null;
                String value = null;

                // tagName tracks the most recently opened tag, so text is stored only while inside
                // key or value; for example, an entry with a key but no value logs a warning and
                // adds nothing.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        String endTag = parser.getName();
                        if (endTag.equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaultsMap.put(key, value);
                            }

                            // Both are cleared after every entry end, so a partial entry cannot
                            // pair up with text from the next entry.
                            key = null;
                            value = null;
                        }

                        // Cleared on every end tag, so text that follows a closing tag is ignored
                        // until the next start tag.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }

                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops the loop, but entries collected before it still go into the
            // defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            ConfigSnapshot.Builder builder = ConfigSnapshot.newBuilder();
            // All collected keys and values are strings from the XML, stored as a JSON object in
            // the snapshot.
            builder.configs = new JSONObject(defaultsMap);
            ConfigSnapshot defaults = builder.build();
            // Storing the defaults is asynchronous and not awaited; the fetch below starts
            // regardless.
            topics.defaultsCache.put(defaults).onSuccessTask(com.google.firebase.concurrent.a_2.a(), new TaskContinuation(4));
        } catch (JSONException jsonException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
            // On failure, the defaults step is skipped and the fetch still proceeds.
            TaskUtils.forResult(null);
        }

        final RemoteConfigClient config = CommonUtils.getRemoteConfig();
        ConfigFetcher configSettings2 = config.fetcher;
        FetchMetadata fetchTimeout = configSettings2.metadata;
        long defaultFetchIntervalSeconds = ConfigFetcher.DEFAULT_FETCH_INTERVAL;
        // The interval is read back from persisted preferences, falling back to the fetcher's
        // default when none is stored.
        long fetchIntervalSeconds = fetchTimeout.prefs.getLong("minimum_fetch_interval_in_seconds", defaultFetchIntervalSeconds);
        // The header is added to a copy, so the fetcher's own customHeaders map stays unchanged.
        HashMap customHeaders = new HashMap(configSettings2.customHeaders);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Operation installations = configSettings2.installations.getId();
        FetchContinuation fetchDataTask = new FetchContinuation(configSettings2, fetchIntervalSeconds, customHeaders);

        // The fetch runs on the fetcher's executor only after the installation id task, and it
        // receives the interval and headers prepared above.
        OperationImpl detailsTask = installations.continueWithTask(configSettings2.executor, fetchDataTask).onSuccessTask(com.google.firebase.concurrent.a_2.a(), new TaskContinuation(5));
        // Activation is chained only on fetch success; the CompleteListener is given this helper
        // and the callback to report the outcome.
        detailsTask.onSuccessTask(config.executor, new FetchActivator(config)).addOnCompleteListener(new CompleteListener(this, 0, callback));
    }

    /**
     * This Function is Use to Apply remote config changes and Send Callback
     */
    public final void applyFetchedValues(Function1<? super Boolean, kotlin.Unit> callback) {
        RemoteConfigClient config = CommonUtils.getRemoteConfig();
        // Each value is read as a long and narrowed to int, so a remote value outside int range
        // wraps instead of failing.
        AdConfig.interSetting = (int) CommonUtils.getValue(config, "interSetting").asLong();
        AdConfig.nativeLanguage = (int) CommonUtils.getValue(config, "nativeLanguage").asLong();
        AdConfig.bannerMain = (int) CommonUtils.getValue(config, "bannerMain").asLong();
        // The remote key here is click_count while the AdConfig field is clickCount; the key
        // string must match the key in the config and the defaults XML exactly.
        AdConfig.clickCount = (int) CommonUtils.getValue(config, "click_count").asLong();

        Log.d(this.tag, "checkRemoteConfig: Fetched Successfully");

        // The AdConfig fields are set before the callback runs, so code in the callback reads the
        // newly fetched values; this method never passes false.
        callback.invoke(true);
    }
}
