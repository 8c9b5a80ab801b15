/*
 * Public static, non-final fields hold the app's display name, two store-page web addresses and a
 * numeric app id for any class to read.
 */
package valbevik.videopl.Activities;

public class Glob {
    public static String app_link = "https://play.google.com/store/apps/details?id=valbevik.videopl&hl=en";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Developer+Studio";
    public static String app_name = "XVN HD Video Player";
    public static int appID = 22;
}
