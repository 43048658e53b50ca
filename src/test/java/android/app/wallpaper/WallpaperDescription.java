package android.app.wallpaper;

/** Test-only stand-in: Robolectric's WallpaperManager shadow names this class, which android-all 15 lacks. */
public class WallpaperDescription {
}
