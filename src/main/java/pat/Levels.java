/*
 * Runs a fixed sequence of screens in a libGDX application, chosen each frame in render() by the
 * integer gameState, from an intro through two levels to an ending and back. Text screens wait for
 * a fresh Space press. The two level screens move a Mario sideways with the arrow keys and advance
 * once its x passes a goal line. A new Mario is made on leaving each text screen before a level,
 * so a level screen relies on that step having run first.
 */
package pat;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

public class Levels extends ApplicationAdapter {
    
    private ShapeRenderer shapeRenderer;
    private SpriteBatch spriteRenderer;
    private BitmapFont font;
    /**
     * Holds one of the constants below. Moves forward use gameState++, so the constants must stay
     * consecutive and in screen order.
     */
    private int gameState;
    private Mario mario;
    
    private final int INTRO = 1;
    private final int LEVEL1INTRO = 2;
    private final int LEVEL1 = 3;
    private final int LEVEL1CONC = 4;
    private final int LEVEL2INTRO = 5;
    private final int LEVEL2 = 6;
    private final int GAMEDONE = 7;
    
    @Override
    public void create() {
        shapeRenderer = new ShapeRenderer();
        spriteRenderer = new SpriteBatch();
        // The bitmap font is loaded from the internal assets, and every text screen draws with it.
        font = new BitmapFont(Gdx.files.internal("PressStart2p.fnt"));
        gameState = INTRO;
    }
    
    @Override
    public void render() {
        // The screen is cleared to opaque black every frame before drawing, so nothing from the
        // previous screen remains.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
        
        if (gameState == INTRO) {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Super Mario", 50, 400);
            font.draw(spriteRenderer, "Version 0.001", 5, 250);
            font.draw(spriteRenderer, "Press Space", 50, 50);
            spriteRenderer.end();
            // isKeyJustPressed is true only in the frame the key goes down, so holding Space
            // advances one screen rather than racing through several.
            if (Gdx.input.isKeyJustPressed(Keys.SPACE)) {
                gameState++;
            }
        } else if (gameState == LEVEL1INTRO) {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Level 1", 150, 400);
            font.draw(spriteRenderer, "Press Space", 50, 50);
            spriteRenderer.end();
            if (Gdx.input.isKeyJustPressed(Keys.SPACE)) {
                gameState++;
                // Mario must exist before the LEVEL1 branch runs, because that branch reads its
                // position on its first frame. Level 1 starts it at (10, 150).
                mario = new Mario(1);
            }
        } else if (gameState == LEVEL1) {
            // Draws a ground strip 100 pixels high, a red circle of radius 50 centred on Mario,
            // and a white pole and flag near the right edge.
            shapeRenderer.begin(ShapeType.Filled);
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), 100);
                shapeRenderer.setColor(Color.RED);
                shapeRenderer.circle(mario.getX(), mario.getY(), 50);
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.rect(Gdx.graphics.getWidth() - 50, 100, 10, 150);
                shapeRenderer.triangle(Gdx.graphics.getWidth() - 60, 250,
                        Gdx.graphics.getWidth() - 60, 200, Gdx.graphics.getWidth() - 110, 225);
            shapeRenderer.end();
            // Movement is 5 pixels per frame, so speed follows the frame rate. Holding both arrows
            // applies +5 then -5, which leaves x unchanged.
            if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
                mario.moveRight(5);
            }
            if (Gdx.input.isKeyPressed(Keys.LEFT)) {
                mario.moveLeft(5);
            }
            // With a 640-pixel-wide window the goal is x > 590. From x = 10 that takes 117 frames
            // of RIGHT (10 + 5 × 117 = 595).
            if (mario.getX() > Gdx.graphics.getWidth() - 50) {
                gameState++;
            }
            
        } else if (gameState == LEVEL1CONC) {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Congrats!", 80, 400);
            font.draw(spriteRenderer, "Press Space", 50, 50);
            spriteRenderer.end();
            if (Gdx.input.isKeyJustPressed(Keys.SPACE)) {
                gameState++;
                // Builds a level 2 Mario at (600, 100). The LEVEL2INTRO transition builds another
                // one in the same place.
                mario = new Mario(2);
            }
        } else if (gameState == LEVEL2INTRO) {
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Level 2", 150, 400);
            font.draw(spriteRenderer, "Press Space", 50, 50);
            spriteRenderer.end();
            if (Gdx.input.isKeyJustPressed(Keys.SPACE)) {
                gameState++;
                mario = new Mario(2);
            }
        } else if (gameState == LEVEL2) { 
            shapeRenderer.begin(ShapeType.Filled);
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), 50);
                shapeRenderer.setColor(Color.RED);
                shapeRenderer.circle(mario.getX(), mario.getY(), 50);
                shapeRenderer.setColor(Color.WHITE);
                shapeRenderer.rect(70, 50, 10, 150);
                shapeRenderer.triangle(60, 200,
                        60, 150, 0, 175);
            shapeRenderer.end();
            if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
                mario.moveRight(5);
            }
            if (Gdx.input.isKeyPressed(Keys.LEFT)) {
                mario.moveLeft(5);
            }
            // From x = 600 the goal x < 50 takes 111 frames of LEFT (600 − 5 × 111 = 45).
            if (mario.getX() < 50) {
                gameState++;
            }
        } else if (gameState == GAMEDONE){
            spriteRenderer.begin();
            font.draw(spriteRenderer, "Congrats", 150, 400);
            font.draw(spriteRenderer, "You saved", 125, 100);
            font.draw(spriteRenderer, "the princess", 50, 50);
            spriteRenderer.end();
            if (Gdx.input.isKeyJustPressed(Keys.SPACE)) {
                // Returning to INTRO repeats the whole sequence. The old Mario stays in the field
                // until the level 1 transition replaces it.
                gameState = INTRO;
            }
        }
                
    }
}
