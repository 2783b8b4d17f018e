/*
 * Runs a full-screen lock screen as a system overlay window, showing a scaled wallpaper behind a
 * blurring view and a status strip with carrier, battery, Wi-Fi, airplane, Bluetooth and charging
 * indicators. onCreate registers the broadcast receivers, builds the window params, inflates and
 * adds the root view, fills in the carrier text and charging icon, and starts the telephony
 * listeners. onDestroy removes the window and undoes each registration. The view fields are set
 * only once showOverlay has run, so anything that touches them must come after it.
 */
package com.lib.common.lockscreen;

import android.app.Service;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.common.R;
import com.lib.common.device.DeviceInfoHelper;

public class LockScreenService extends Service {
    /**
     * Set in onCreate, this gives other classes access to the service through getInstance, since
     * the service cannot be bound.
     */
    private static LockScreenService instance;
    private Context context;
    private SharedPreferences prefs;
    private LayoutInflater inflater;
    private DeviceInfoHelper deviceInfo;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private View rootView;
    private TelephonyManager telephonyManager;
    private PhoneSignalListener phoneListener;
    private SimStateListener signalListener;

    /**
     * Each receiver is built with this service during field initialisation, before onCreate, but
     * gets broadcasts only after onCreate registers it.
     */
    private BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(this);
    private BroadcastReceiver powerConnectedReceiver = new PowerConnectedReceiver(this);
    private BroadcastReceiver powerDisconnectedReceiver = new PowerDisconnectedReceiver(this);
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    private BroadcastReceiver airplaneReceiver = new AirplaneModeReceiver(this);
    private final BroadcastReceiver bluetoothReceiver = new BluetoothReceiver(this);
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
    private ImageView imgBattery;
    /**
     * These fields are package-private, so the receiver and listener classes of this package,
     * which are handed the service, can reach them. They stay null until showOverlay looks them
     * up.
     */
    ImageView imgBatt1, imgBatt2, imgBatt3, imgBatt4;
    TextView txtBattery;
    ImageView imgWifi, imgPlane, imgBluetooth, imgCharging;
    private RelativeLayout statusBarLayout;
    private ImageView imgBackground;
    private BlurringView blurringView;
    TextView txtMobile;

    /**
     * Returns the running service, or null before onCreate and after onDestroy.
     */
    public static LockScreenService getInstance() {
        return instance;
    }

    private void loadWallpaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        Drawable wallpaperDrawable = null;
        // If getDrawable throws a NullPointerException, the bundled ahi1 drawable is used instead,
        // so wallpaperDrawable is non-null below.
        try{
            wallpaperDrawable = wallpaperManager.getDrawable();
        } catch (NullPointerException e){
            wallpaperDrawable = getResources().getDrawable(R.drawable.ahi1);
            e.printStackTrace();
        }
        Bitmap bitmapOrgin;
        if (wallpaperDrawable instanceof BitmapDrawable) {
            bitmapOrgin = ((BitmapDrawable) wallpaperDrawable).getBitmap();
        } else {
            // A drawable that is not a bitmap is rasterised at its intrinsic size, so one
            // reporting -1 for both sides yields a 1 x 1 bitmap.
            int width = wallpaperDrawable.getIntrinsicWidth();
            // Handle case where the original drawable has no dimensions.
            width = width <= 0 ? 1 : width;
            int height = wallpaperDrawable.getIntrinsicHeight();
            // Handle case where the original drawable has no dimensions.
            height = height <= 0 ? 1 : height;

            bitmapOrgin = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapOrgin);
            wallpaperDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            wallpaperDrawable.draw(canvas);
        }
        // Each side is shrunk to 80%, so 1440 x 2560 becomes 1152 x 2048. FIT_XY then stretches
        // the result over the whole image view, ignoring its aspect ratio.
        double scale = 0.8;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapOrgin, (int)( bitmapOrgin.getWidth() * scale),
                (int) (bitmapOrgin.getHeight() * scale), true);
        imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        imgBackground.setImageBitmap(scaledBitmap);
        blurringView.backgroundImage = imgBackground;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receivers are registered before the views exist. Their onReceive runs on the main
        // thread, which is busy in onCreate, so broadcasts, including the sticky battery intent,
        // are handled only after onCreate returns.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(powerConnectedReceiver, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
        registerReceiver(powerDisconnectedReceiver, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));

        IntentFilter connectivityIF = new IntentFilter();
        connectivityIF.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityIF.addAction("android.net.wifi.WIFI_STATE_CHANGED");

        registerReceiver(connectivityReceiver, connectivityIF);
        registerReceiver(airplaneReceiver, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED) );
        registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        prefs = getSharedPreferences("preferences_data", MODE_PRIVATE);
        deviceInfo = new DeviceInfoHelper();
        // context is set here because the window manager lookup and showOverlay below both read
        // it.
        context = this;
        instance = this;

        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // The overlay covers the whole screen and keeps it on. FLAG_NOT_FOCUSABLE keeps it from
        // taking key input, and FLAG_NOT_TOUCH_MODAL lets touches outside its bounds reach the
        // windows behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        ;

        windowParams.format = PixelFormat.TRANSPARENT;

        // A system window type places the overlay above ordinary application windows instead of
        // tying it to an activity.
        windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
        }

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // Inflation must come first, because showOverlay does nothing while rootView is null. The
        // carrier and battery code below needs the views that showOverlay looks up.
        inflateRootView();
        showOverlay();

        //display mobiphone network
        String nameMobiphone = prefs.getString("name_mobiphone", DeviceInfoHelper.getOperatorName(this));

        // The saved carrier name defaults to the current operator. A saved empty name with a live
        // operator shows the operator, and an empty operator shows the no-SIM text whatever was
        // saved. Otherwise the saved name wins, so a saved "Home" with operator "Net" shows
        // "Home".
        if(nameMobiphone.equalsIgnoreCase("") && !DeviceInfoHelper.getOperatorName(this).equalsIgnoreCase("")) {
            txtMobile.setText(DeviceInfoHelper.getOperatorName(this));
        } else if(DeviceInfoHelper.getOperatorName(this).equalsIgnoreCase("")) {
            txtMobile.setText(getResources().getString(R.string.no_sim));
        } else {
            txtMobile.setText(nameMobiphone);
        }

        //display battery
        if (DeviceInfoHelper.isCharging(this)){
            imgCharging.setVisibility(View.VISIBLE);
            imgBattery.setImageResource(android.R.drawable.ic_lock_idle_charging);
        }

        //call state
        phoneListener = new PhoneSignalListener(this);
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        //signal strength
        signalListener = new SimStateListener(this);
        // The manager is kept in a field because onDestroy uses it to stop both listeners, even
        // though the call-state one was registered through a separate lookup.
        telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    public void inflateRootView() {
        // The inflater and the root view are both created lazily and reused, so repeated calls
        // inflate only once.
        if (inflater == null) {
            inflater = (LayoutInflater) getBaseContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (rootView == null) {
            // Inflating with a null parent drops the root's XML layout params, so its size comes
            // from windowParams when it is added.
            rootView = inflater.inflate(R.layout.layout_lockscreen_service, null);
        }
    }

    public void showOverlay() {
        // If any of the three is null, nothing is added and every view field stays null.
        if (windowManager != null && rootView != null && windowParams != null) {
            hideSystemUi();
            windowManager.addView(rootView, windowParams);
            rootView.setFocusableInTouchMode(true);

            //text information
            txtMobile = (TextView) rootView.findViewById(R.id.tv_mobi);
            txtBattery = (TextView) rootView.findViewById(R.id.tv_batter);
            //imageview information
            imgWifi = (ImageView) rootView.findViewById(R.id.img_wifi);
            imgPlane = (ImageView) rootView.findViewById(R.id.img_plane);
            imgBluetooth = (ImageView) rootView.findViewById(R.id.img_bluetooth);
            imgCharging = (ImageView) rootView.findViewById(R.id.img_charging);
            imgBattery = (ImageView) rootView.findViewById(R.id.img_batter);
            imgBatt1 = (ImageView) rootView.findViewById(R.id.img_batt1);
            imgBatt2 = (ImageView) rootView.findViewById(R.id.img_batt2);
            imgBatt3 = (ImageView) rootView.findViewById(R.id.img_batt3);
            imgBatt4 = (ImageView) rootView.findViewById(R.id.img_batt4);
            //statusbar
            statusBarLayout = (RelativeLayout) rootView.findViewById(R.id.infor_statusbar);

            //background
            imgBackground = (ImageView) rootView.findViewById(R.id.img_backgroundLockScreen);
            blurringView = (BlurringView) rootView.findViewById(R.id.blurring_view);
            blurringView.backgroundImage = imgBackground;
            blurringView.invalidate();
            // loadWallpaper uses imgBackground and blurringView, so it must run after both
            // lookups.
            loadWallpaper();

            final float scale = context.getResources().getDisplayMetrics().density;
            // The status strip is 25 dp rounded up to whole pixels, so density 2.625 gives
            // ceil(65.625) = 66 px. The new RelativeLayout params carry no alignment rules, so
            // they replace any rules from the XML.
            int heightStatusBar = (int) Math.ceil(25 * scale);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    heightStatusBar);
            statusBarLayout.setLayoutParams(params);
        }
    }


    public final void hideSystemUi() {
        try {
            // Without an immersive flag, the system clears the hide-navigation flag on the next
            // user touch and shows the bars again. Any exception, such as one from a null
            // rootView, is only logged.
            rootView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The overlay, receivers and telephony listeners are removed before the service is
        // destroyed, because none of them is removed automatically.
        windowManager.removeView(rootView);
        // Each receiver registered in onCreate is unregistered once here. Unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(powerConnectedReceiver);
        unregisterReceiver(powerDisconnectedReceiver);
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(airplaneReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(closeDialogReceiver);
        // LISTEN_NONE stops every event for the given listener.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
        instance = null;
        super.onDestroy();
    }
}
