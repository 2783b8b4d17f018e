// Stand-in for Android 16's WallpaperDescription, absent from the SDK 35 android-all: Robolectric
// 4.18.1's ShadowWallpaperManager names it in its members, so without it WallpaperManager cannot load.
package android.app.wallpaper;

/**
 * Never instantiated: it only lets the shadow's member types resolve.
 */
public final class WallpaperDescription {
}
