package android.app.wallpaper;

/** Fills a host gap: Robolectric's WallpaperManager shadow names this class, which android-all 15 lacks. */
public class WallpaperDescription {
}
