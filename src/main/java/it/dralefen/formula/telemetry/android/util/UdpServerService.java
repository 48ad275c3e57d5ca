/*
 * A foreground service that listens for UDP datagrams on the port given in its start intent and,
 * when the game extra is "F12024", parses each datagram with PacketFactory and hands it to
 * PackageManager.process. onStartCommand reads the game and the port, resets the static session
 * state of TelemetryController and starts the listener thread. On each received datagram, the
 * thread also drains TelemetryController.message to the listener set through the bound
 * LocalBinder. onDestroy ends the thread through stopListen, and the static isActive flag tells
 * other code whether the service is running.
 */
package it.dralefen.formula.telemetry.android.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import f12024.packets.PacketFactory;

import it.dralefen.formula.telemetry.android.R;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.data.F12024.PackageManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class UdpServerService extends Service {

    private static final String TAG = UdpServerService.class.getSimpleName();
    private static final int ID_SERVICE = 101;

    Thread udpServerThread;
    public DatagramSocket socket;
    int serverPort;
    String game;
    public static int packetCount = 0;

    /**
     * Invoked from the UDP thread, so the listener runs off the main thread.
     */
    private DataServiceListener dataUpdateListener;

    public void setDataUpdateListener(DataServiceListener listener) {
        dataUpdateListener = listener;
    }

    private void sendDataToActivity(int value,String message) {
        if (dataUpdateListener != null) {
            dataUpdateListener.onDataUpdated(value,message);
        }
    }

    /**
     * Read by the UDP thread as its loop condition; cleared by stopListen and set back to true in
     * onStartCommand before a new thread starts.
     */
    private Boolean shouldRestartSocketListen = true;
    void startListenForUDP() {
        // Clears the static controller state so a new listening run does not continue the previous
        // session.
        TelemetryController.current = null;
        TelemetryController.sessionStarted = false;
        TelemetryController.resultRetrieved = false;
        TelemetryController.lastSend = 0L;
        udpServerThread = new Thread(new Runnable() {
            public void run() {
                try {
                    byte[] message = new byte[2048];
                    // The buffer is reused for every datagram, and getData hands the parser the
                    // whole 2048-byte array, not only packet.getLength() bytes.
                    DatagramPacket packet = new DatagramPacket(message, message.length);
                    socket = new DatagramSocket(serverPort);
                    // Blocks on receive until stopListen closes the socket. The close makes
                    // receive throw, which ends the thread through the outer catch. A stop that
                    // came before the socket was open ends the loop here and closes it.
                    while (shouldRestartSocketListen) {
                        socket.receive(packet);

                        // forward queued controller messages to the bound listener
                        while(!TelemetryController.message.isEmpty()){
                            // Queued messages go out in order with value 0, and only when a
                            // datagram arrives, since receive blocks until then.
                            sendDataToActivity(0,TelemetryController.message.get(0));
                            TelemetryController.message.remove(0);
                        }

                        if(game!= null && game.equals("F12024")){
                            try {
                                // Errors from parsing a single packet are only logged, so one bad
                                // datagram does not stop the loop; for any other game, datagrams
                                // are received and dropped.
                                PackageManager.process(PacketFactory.getPacket(packet.getData()));
                            } catch (Exception e) {
                                Log.i(TAG,"Packet Error: " + e.getMessage());
                            }
                        }
                    }
                    socket.close();
                } catch (Exception e) {
                    Log.i(TAG, "no longer listening for UDP cause of error " + e.getMessage());
                }
            }
        });
        udpServerThread.start();
    }

    /**
     * Closing the socket is what unblocks the pending receive; clearing the flag alone would only
     * take effect after the next datagram.
     */
    void stopListen() {
        shouldRestartSocketListen = false;
        if (socket != null) {
            socket.close();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Toast.makeText(this,"Udp Server Started",Toast.LENGTH_SHORT).show();
        game = intent.getStringExtra("game");
        // Falls back to port 20777 when the intent carries no port extra.
        serverPort = intent.getIntExtra("port",20777);
        shouldRestartSocketListen = true;
        startListenForUDP();
        isActive = true;
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and to
        // hand it this intent again, so the game and the port are kept.
        return START_REDELIVER_INTENT;
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Binding in the same process returns the service instance itself, so a client can call
     * setDataUpdateListener on it.
     */
    public class LocalBinder extends Binder {
        public UdpServerService getService() {
            return UdpServerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // startForeground runs as soon as the service is created, before onStartCommand; channels
        // exist only from Android O on, so older builds skip creating one.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(mNotificationManager);
        }
        startForeground(ID_SERVICE, new NotificationCompat.Builder(this, channelId).setOngoing(true).setSmallIcon(R.mipmap.ic_launcher).setPriority(100).setCategory(NotificationCompat.CATEGORY_SERVICE).build());
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(NotificationManager notificationManager){
        String channelId = "UdpServerService_channelid";
        String channelName = "Telemetry League Service";
        // The channel is registered with IMPORTANCE_NONE, the value set just before
        // createNotificationChannel, not the HIGH passed to the constructor.
        NotificationChannel channel = new NotificationChannel(channelId,channelName,NotificationManager.IMPORTANCE_HIGH);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the listener thread before the flag goes false, so isActive reads true only while
        // a listener was started.
        stopListen();
        isActive = false;
        Toast.makeText(this,"Udp Server Offline",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i(TAG,"Service Stopped");
    }

    /**
     * Static so that it can be read without binding; it is true from onStartCommand until
     * onDestroy.
     */
    public static boolean isActive;
}
