/*
 * Holds the ad settings parsed from one remote JSON value, with fields named after its keys.
 */
package config;

/**
 * Ad settings from the "Ram_ringtone_Ads" remote value, named as its JSON keys. Every field is
 * null until the splash screen applies the config.
 */
public final class AdConfig {
    public Boolean native_big_showing;
    public Boolean bannerad_showing;
    public String banner_id;
    public Boolean nativead_showing;
    public String native_id;
    public Boolean interad_showing;
    public String inter_id;
    /**
     * A boxed Integer, so reading it as an int before the config is applied throws
     * NullPointerException.
     */
    public Integer counter;
    public Boolean openad_showing;
    public String open_id;
    public Boolean splash_showing;
    public Boolean onstart_showing;
}
