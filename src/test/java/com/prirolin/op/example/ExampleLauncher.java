/*
 * Runs ExampleActivity under Robolectric and prints what happens instead of asserting anything. It
 * idles the main looper so the posted ad loads complete, reports the banner, and shows the
 * interstitial if ready, idling again so the close and the reload run. It then presses Back,
 * counts the exit dialog's rows and buttons, and clicks the more button to print the intent it
 * started.
 */
package com.prirolin.op.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the example host app: mvn -q test -Dtest=ExampleLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
	
	private static void say(String line) {
		System.out.println("example: " + line);
	}
	
	@Test
	public void run() {
		// setup() runs the activity through onCreate, so the adapters exist when this returns.
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle(); // the ads load
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 is the FrameLayout from setContentView and child 1 is the banner overlay; its
		// first child is the AdView.
		View banner = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		// AdView measures itself as its size in dp times the display density; BANNER at density 2
		// gives 640x100 px.
		say("banner " + (banner.getVisibility() == View.VISIBLE ? "visible" : "hidden")
				+ ", " + banner.getWidth() + "x" + banner.getHeight() + " px");
		say("interstitial ready: " + activity.interstitial.isReady());
		if (activity.interstitial.isReady()) {
			activity.interstitial.show();
			// Ready turns false at once; the close is only delivered at the next idle.
			say("interstitial shown, ready: " + activity.interstitial.isReady());
			shadowOf(Looper.getMainLooper()).idle();
			say("interstitial closed and reloaded, ready: " + activity.interstitial.isReady());
		}
		// The index paths below follow the vertical layout (title, ad, buttons), the one built
		// when the configuration is not landscape.
		activity.onBackPressed();
		ViewGroup exit = (ViewGroup) activity.exitView;
		ViewGroup buttons = (ViewGroup) exit.getChildAt(2);
		say("Back: exit dialog with " + exit.getChildCount() + " rows (title, ad, buttons), ad shown: "
				+ (((ViewGroup) exit.getChildAt(1)).getChildCount() == 1)
				+ ", buttons: " + buttons.getChildCount());
		((ViewGroup) buttons.getChildAt(1)).getChildAt(0).performClick();
		// The second button row holds the more button, and this prints the intent that
		// showMoreApps started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		say("more apps: " + intent.getAction() + " " + intent.getDataString());
	}
}
