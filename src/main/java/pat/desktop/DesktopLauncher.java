/*
 * Opens a desktop LWJGL window with the default configuration. It runs Slideshow when the first
 * argument is exactly "slideshow" and Levels in every other case, including when no arguments are
 * given.
 */
package pat.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import pat.Levels;
import pat.Slideshow;

public class DesktopLauncher {
	public static void main (String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		new LwjglApplication(arg.length > 0 && arg[0].equals("slideshow") ? new Slideshow() : new Levels(), config);
	}
}
