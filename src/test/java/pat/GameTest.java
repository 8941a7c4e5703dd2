/*
 * Tests two libGDX apps, Levels and Slideshow, and the desktop launcher without a window or GL
 * context. Every test swaps the Gdx statics for Mockito mocks and turns each new ShapeRenderer,
 * SpriteBatch and BitmapFont into a mock. The render helper then holds one key for some frames and
 * rebuilds what the final frame drew as text, either as font draws with their positions or as
 * Mario's circle centre.
 */
package pat;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;
import org.mockito.invocation.Invocation;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import pat.desktop.DesktopLauncher;

public class GameTest {

    /**
     * The intro screen as render reports it: each drawn text followed by its x,y.
     */
    private static final String INTRO = "Super Mario 50,400; Version 0.001 5,250; Press Space 50,50; ";

    private MockedConstruction<ShapeRenderer> shapes;
    private MockedConstruction<SpriteBatch> batches;
    private MockedConstruction<BitmapFont> fonts;

    @Before
    public void mockGdx() {
        Gdx.gl = mock(GL20.class);
        Gdx.files = mock(Files.class);
        Gdx.graphics = mock(Graphics.class);
        Gdx.input = mock(Input.class);
        // Other unstubbed getters on these mocks return Mockito defaults such as zero, false or
        // null.
        when(Gdx.graphics.getWidth()).thenReturn(640);
        // Until closed, each `new` of these classes on this thread yields a mock; constructed()
        // lists them in creation order.
        shapes = mockConstruction(ShapeRenderer.class);
        batches = mockConstruction(SpriteBatch.class);
        fonts = mockConstruction(BitmapFont.class);
    }

    @After
    public void closeMocks() {
        // Static construction mocks stay registered on the thread, so the next test's
        // mockConstruction would fail if these were left open.
        shapes.close();
        batches.close();
        fonts.close();
    }

    /** Renders frames with the key pressed, and tells the texts and Mario that the last one drew. */
    private String render(ApplicationListener app, int key, int frames) {
        // Only the given key reads as pressed; equals compares the boxed argument with the boxed
        // key.
        when(Gdx.input.isKeyJustPressed(anyInt())).thenAnswer(call -> call.getArgument(0).equals(key));
        when(Gdx.input.isKeyPressed(anyInt())).thenAnswer(call -> call.getArgument(0).equals(key));
        // Only objects built before this call are inspected, fonts ahead of shape renderers, so
        // texts precede Mario in the result.
        List<Object> drawers = new ArrayList<>(fonts.constructed());
        drawers.addAll(shapes.constructed());
        for (int i = 0; i < frames; i++) {
            // Clearing before each frame leaves just the last frame's calls to read.
            clearInvocations(drawers.toArray());
            app.render();
        }
        String drawn = "";
        for (Object drawer : drawers) {
            for (Invocation call : mockingDetails(drawer).getInvocations()) {
                if (call.getMethod().getName().equals("draw")) {
                    // BitmapFont.draw takes batch, text, x, y; the coordinates are rounded to
                    // whole numbers.
                    drawn += String.format("%s %.0f,%.0f; ", call.getArgument(1), call.getArgument(2), call.getArgument(3));
                } else if (call.getMethod().getName().equals("circle")) {
                    // ShapeRenderer.circle takes x, y, radius, so Mario is reported by his centre.
                    drawn += String.format("Mario %.0f,%.0f; ", call.getArgument(0), call.getArgument(1));
                }
            }
        }
        return drawn;
    }

    @Test
    public void introLeadsToLevel1OnSpaceOnly() {
        Levels levels = new Levels();
        levels.create();
        // The frame that reads Space still draws the intro; the next screen shows a frame later.
        assertEquals(INTRO, render(levels, Keys.ENTER, 1));
        assertEquals(INTRO, render(levels, Keys.SPACE, 1));
        assertEquals("Level 1 150,400; Press Space 50,50; ", render(levels, Keys.ENTER, 1));
        render(levels, Keys.SPACE, 1);
        assertEquals("Mario 10,150; ", render(levels, Keys.ENTER, 1));
    }

    @Test
    public void level1MovesMarioUntilHeIsPastTheFlag() {
        Levels levels = new Levels();
        levels.create();
        render(levels, Keys.SPACE, 2);
        // A frame draws Mario before applying its key, at 5 per frame: this Right moves 10 to 15,
        // so the Left frame draws 15 and returns him to 10.
        render(levels, Keys.RIGHT, 1);
        assertEquals("Mario 15,150; ", render(levels, Keys.LEFT, 1));
        assertEquals("Mario 10,150; ", render(levels, Keys.RIGHT, 1));
        render(levels, Keys.RIGHT, 115);
        assertEquals("Mario 590,150; ", render(levels, Keys.RIGHT, 1));
        assertEquals("Congrats! 80,400; Press Space 50,50; ", render(levels, Keys.RIGHT, 1));
    }

    @Test
    public void level2SavesThePrincessAndStartsOver() {
        Levels levels = new Levels();
        levels.create();
        render(levels, Keys.SPACE, 2);
        render(levels, Keys.RIGHT, 118);
        render(levels, Keys.SPACE, 1);
        assertEquals("Level 2 150,400; Press Space 50,50; ", render(levels, Keys.SPACE, 1));
        // Level 2 starts at 600; Right then Left brings him back to 600, and 110 Left frames reach
        // 600 - 550 = 50.
        assertEquals("Mario 600,100; ", render(levels, Keys.RIGHT, 1));
        assertEquals("Mario 605,100; ", render(levels, Keys.LEFT, 1));
        render(levels, Keys.LEFT, 110);
        assertEquals("Mario 50,100; ", render(levels, Keys.LEFT, 1));
        assertEquals("Congrats 150,400; You saved 125,100; the princess 50,50; ", render(levels, Keys.SPACE, 1));
        assertEquals(INTRO, render(levels, Keys.SPACE, 1));
    }

    @Test
    public void slideshowStepsOnSpaceToTheLastSlide() {
        Slideshow slideshow = new Slideshow();
        slideshow.create();
        assertEquals("Slide 1 150,400; ", render(slideshow, Keys.ENTER, 1));
        // Unlike Levels, a Space frame already draws the next slide.
        assertEquals("Slide 2 150,400; ", render(slideshow, Keys.SPACE, 1));
        assertEquals("Slide 3 150,400; ", render(slideshow, Keys.SPACE, 1));
        assertEquals("Last Slide 80,400; ", render(slideshow, Keys.SPACE, 1));
        assertEquals("Last Slide 80,400; ", render(slideshow, Keys.SPACE, 1));
    }

    @Test
    public void launcherOpensLevelsOrTheSlideshow() {
        List<Object> opened = new ArrayList<>();
        // The mocked constructor records the app passed to each window instead of opening one.
        try (MockedConstruction<LwjglApplication> windows = mockConstruction(LwjglApplication.class,
                (window, context) -> opened.add(context.arguments().get(0)))) {
            DesktopLauncher.main(new String[0]);
            DesktopLauncher.main(new String[] {"slideshow"});
        }
        assertTrue(opened.get(0) instanceof Levels);
        assertTrue(opened.get(1) instanceof Slideshow);
    }

    @Test
    public void fontHasEveryCharacterTheAppsDraw() {
        // LwjglFiles reads the real font file, independent of the mocked Gdx.files.
        BitmapFontData font = new BitmapFontData(new LwjglFiles().internal("PressStart2p.fnt"), false);
        // Every character used in the texts asserted above must have a glyph.
        for (char c : " !.0123CLMPSVYacdeghilnoprstuv".toCharArray()) {
            assertNotNull("glyph " + c, font.getGlyph(c));
        }
        assertTrue(new LwjglFiles().internal(font.imagePaths[0]).exists());
    }
}
