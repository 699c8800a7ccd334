/*
 * Applies a completed remote-config fetch to the splash screen. It parses the "Ram_ringtone_Ads"
 * value as a JSON array of objects and copies their ad flags and ids into the shared static
 * AdConfig. On the first launch of the process, it then either loads an app-open ad or opens the
 * ringtone list and closes the splash. A failed task does nothing, while a parse or other
 * exception goes straight to the ringtone list.
 */
package app.callbacks;

import android.util.Log;

import com.example.ramringtone.MyApplication;
import com.example.ramringtone.ui.activity.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AdConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigListener implements OnCompleteListener {
    public final SplashActivity activity;

    public RemoteConfigListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // An unsuccessful fetch leaves the splash activity as it is; nothing here navigates.
        if (task.isSuccessful()) {
            try {
                try {
                    FirebaseRemoteConfig firebaseRemoteConfig = splashActivity.mFirebaseRemoteConfig;
                    Intrinsics.checkNotNull(firebaseRemoteConfig);
                    String string = firebaseRemoteConfig.getString("Ram_ringtone_Ads");
                    Intrinsics.checkNotNullExpressionValue(string, "mFirebaseRemoteConfig!!.\u2026tring(\"Ram_ringtone_Ads\")");
                    JSONArray jSONArray = new JSONArray(string);
                    int length = jSONArray.length();
                    // The shared config is changed in place, so a setting that no object mentions
                    // keeps its earlier value.
                    AdConfig adConfig = SplashActivity.adConfig;
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // Each *_showing key decides whether its related keys are read. getBoolean
                        // throws JSONException when the value is not a boolean, which sends the
                        // user to the ringtone list through the catch below.
                        if (jSONObject.has("native_big_showing")) {
                            adConfig.native_big_showing = Boolean.valueOf(jSONObject.getBoolean("native_big_showing"));
                        }
                        if (jSONObject.has("bannerad_showing")) {
                            adConfig.bannerad_showing = Boolean.valueOf(jSONObject.getBoolean("bannerad_showing"));
                            // optString with a null fallback leaves banner_id null when the key is
                            // missing.
                            adConfig.banner_id = jSONObject.optString("banner_id", null);
                        }
                        if (jSONObject.has("nativead_showing")) {
                            adConfig.nativead_showing = Boolean.valueOf(jSONObject.getBoolean("nativead_showing"));
                            adConfig.native_id = jSONObject.optString("native_id", null);
                            jSONObject.optBoolean("samll_native", false);
                        }
                        if (jSONObject.has("interad_showing")) {
                            adConfig.interad_showing = Boolean.valueOf(jSONObject.getBoolean("interad_showing"));
                            adConfig.inter_id = jSONObject.optString("inter_id", null);
                            // A missing counter is stored as 0.
                            adConfig.counter = Integer.valueOf(jSONObject.optInt("counter", 0));
                        }
                        if (jSONObject.has("openad_showing")) {
                            adConfig.openad_showing = Boolean.valueOf(jSONObject.getBoolean("openad_showing"));
                            adConfig.open_id = jSONObject.optString("open_id", null);
                            // splash_showing and onstart_showing default to false when they are
                            // absent from the object that holds openad_showing.
                            adConfig.splash_showing = Boolean.valueOf(jSONObject.optBoolean("splash_showing", false));
                            adConfig.onstart_showing = Boolean.valueOf(jSONObject.optBoolean("onstart_showing", false));
                        }
                        if (jSONObject.has("rewardad_showing")) {
                            jSONObject.getBoolean("rewardad_showing");
                            jSONObject.optString("reward_id", null);
                        }
                    }
                    // Setting launchMode to 1 makes any later completion in the same process skip
                    // navigation entirely.
                    if (MyApplication.launchMode == 0) {
                        MyApplication.launchMode = 1;
                        Boolean openAdShowing = adConfig.openad_showing;
                        // Example: one object with openad_showing and splash_showing both true
                        // loads the app-open ad and returns without finishing, leaving navigation
                        // to AppOpenAdCallback. Either flag false or null goes straight to the
                        // list.
                        if (openAdShowing != null && openAdShowing.booleanValue()) {
                            Boolean splashShowing = adConfig.splash_showing;
                            if (splashShowing != null && splashShowing.booleanValue()) {
                                String openId = adConfig.open_id;
                                // A null open_id throws NullPointerException here, which the outer
                                // catch turns into navigation to the list.
                                Intrinsics.checkNotNullExpressionValue(openId, "adConfig.open_id");
                                splashActivity.loadAppOpenAd(openId);
                                return;
                            }
                        }
                        splashActivity.openRingtoneList();
                        splashActivity.finish();
                    }
                } catch (JSONException e) {
                    // Parse failures navigate even when launchMode is already 1, unlike the normal
                    // path above.
                    splashActivity.openRingtoneList();
                    splashActivity.finish();
                    Log.e("~ applyRemoteConfig ~", String.valueOf(e.getMessage()));
                }
            } catch (Exception e2) {
                splashActivity.openRingtoneList();
                splashActivity.finish();
                Log.e("~ applyRemoteConfig ~", String.valueOf(e2.getMessage()));
            }
        }
    }
}
