// Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer). Unity is not
// rebuilt: this is a plain FrameLayout, and UnitySendMessage logs and records what Unity would
// receive so that a run or a test can see it.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Every message sent so far, as "object.method(message)", oldest first. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        received.add(line);
        Log.i("Unity", line);
        System.out.println("Unity received: " + line);
    }
}
