/*
 * Keeps a position set by the level number at construction. Only x ever changes afterward, shifted
 * by the amounts the caller passes.
 */
package pat;

public class Mario {
    
    private float x;
    private float y;
    
    /**
     * Level 1 gives (10, 150) and level 2 gives (600, 100). Any other level leaves both
     * coordinates at 0.
     */
    public Mario(int level) {
        if (level == 1) {
            x = 10;
            y = 150;
        } else if (level == 2) {
            x = 600;
            y = 100;
        }
            
    }
    
    public float getX() {
        return x;
    } 
    
    public float getY() {
        return y;
    }
    
    public void moveRight(int amount) {
        x = x + amount;
    }
    
    public void moveLeft(int amount) {
        x = x - amount;
    }
    
    
}
