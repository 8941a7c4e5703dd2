/*
 * Shows one text slide at a time, picked each frame by a counter that a fresh Space press raises
 * by one. Slides 1 to 3 have their own text, and every later count shows the final slide. There is
 * no way to go back or restart.
 */
package pat;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Slideshow extends ApplicationAdapter {
    private SpriteBatch spriteRenderer;
    private BitmapFont font;
    private int gameState;
    
    @Override
    public void create() {
        spriteRenderer = new SpriteBatch();
        font = new BitmapFont(Gdx.files.internal("PressStart2p.fnt"));
        // The counter starts at 1 so that the first branch draws on the opening frame.
        gameState = 1;
    }
    
    @Override
    public void render() {
    
        // The counter rises before drawing, so the new slide shows in the same frame as the key
        // press. Because it is never reset, presses past the last slide only raise the count, and
        // the else branch keeps drawing the final slide.
        if (Gdx.input.isKeyJustPressed(Keys.SPACE)) {
            gameState++;
        }
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        if(gameState == 1) {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Slide 1", 150, 400);
            spriteRenderer.end();
        } else if (gameState == 2) {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Slide 2", 150, 400);
            spriteRenderer.end();
        } else if (gameState == 3) {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Slide 3", 150, 400);
            spriteRenderer.end();
        } else {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Last Slide", 80, 400);
            spriteRenderer.end();
        }
        
   
                
    }
}
