package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

/**
 * Replacement for the ThinkingData analytics client (not served here). In place of the upload it
 * records each event as one JSON line in the app's files folder (RECORD_FILE), stamped with the
 * app id, the account id, its type, its name, its time and its properties (super properties
 * first, for a tracked event).
 */
public class ThinkingAnalyticsSDK {
    public static final String RECORD_FILE = "thinking_events.jsonl";
    private static ThinkingAnalyticsSDK instance;
    private final Context context;
    private final String appId;
    private final JSONObject superProperties = new JSONObject();
    private String accountId = "";

    private ThinkingAnalyticsSDK(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** One client per application and app id. */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application || !instance.appId.equals(appId)) {
            instance = new ThinkingAnalyticsSDK(application, appId);
        }
        return instance;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        copy(superProperties, all);
        copy(properties, all);
        record("track", eventName, all);
    }

    public void user_set(JSONObject properties) {
        record("user_set", null, properties);
    }

    public void user_add(JSONObject properties) {
        record("user_add", null, properties);
    }

    private static void copy(JSONObject from, JSONObject to) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            Log.e("ThinkingAnalyticsSDK", "copy", e);
        }
    }

    private synchronized void record(String type, String eventName, JSONObject properties) {
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), RECORD_FILE), true)) {
            JSONObject event = new JSONObject();
            event.put("#app_id", appId);
            event.put("#account_id", accountId);
            event.put("#type", type);
            event.put("#event_name", eventName);
            event.put("#time", System.currentTimeMillis());
            event.put("properties", properties);
            writer.write(event + "\n");
        } catch (IOException | JSONException e) {
            Log.e("ThinkingAnalyticsSDK", "record " + eventName, e);
        }
    }
}
