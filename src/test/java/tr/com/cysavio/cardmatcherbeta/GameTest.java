/*
 * Robolectric tests that play the game screen through real card clicks, each one starting from a
 * fresh Main2Activity launched with the name "Ada". The helpers find cards by view ID and click
 * only enabled cards. The tests check the first board of eight face pairs, that a matched pair
 * stays face up and locked, and that a wrong pair locks all sixteen cards until 500 ms of
 * main-looper time passes. They also check that the eighth match starts Main3Activity with a
 * message built from the name and the wrong-pair count.
 */
package tr.com.cysavio.cardmatcherbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayout;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private Main2Activity game;

    @Before
    public void startGame() {
        Intent intent = new Intent().putExtra("message", "Ada");
        // setup() takes the activity through create, start and resume, so the board is built
        // before any test reads it.
        game = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    // Cards with IDs n and n + 8 share a face.
    private Card card(int id) {
        return (Card) game.findViewById(id);
    }

    private void click(int id) {
        // Checking enabled first makes a click on a locked or matched card fail with that card's
        // ID instead of passing silently.
        assertTrue("card " + id + " is enabled", card(id).isEnabled());
        card(id).performClick();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    @Test
    public void boardShowsTheNameAndSixteenFaceDownCardsInPairs() {
        assertEquals("Ada", text(R.id.emptyTextView));
        GridLayout grid = (GridLayout) game.findViewById(R.id.cardGridLayout);
        assertEquals(16, grid.getChildCount());
        int[] faces = {R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4,
                R.drawable.c5, R.drawable.c6, R.drawable.c7, R.drawable.c8};
        // Counting each face drawable proves there are eight pairs without depending on where the
        // cards are shuffled.
        int[] counts = new int[8];
        for (int i = 0; i < 16; i++) {
            Card card = (Card) grid.getChildAt(i);
            assertFalse(card.isitOpen);
            assertEquals(card.back, card.getBackground());
            for (int f = 0; f < 8; f++) {
                if (card.frontSideID == faces[f]) counts[f]++;
            }
        }
        for (int count : counts) assertEquals(2, count);
    }

    @Test
    public void matchingPairStaysFaceUpAndLocked() {
        click(3);
        click(11);
        // 3 + 8 = 11, so the second click completes a pair and the score goes from 0 to 1.
        assertEquals("score: 1", text(R.id.scoreTextView));
        for (int id : new int[] {3, 11}) {
            // Calling reverse() on a matched card must not flip it: it stays open, shows its front
            // and stays disabled.
            card(id).reverse();
            assertTrue(card(id).isitOpen);
            assertEquals(card(id).front, card(id).getBackground());
            assertFalse(card(id).isEnabled());
        }
        // An unrelated card stays clickable, so a match locks only its own two cards.
        assertTrue(card(1).isEnabled());
    }

    @Test
    public void wrongPairLocksTheBoardThenTurnsBack() {
        click(3);
        click(11);
        click(1);
        click(2);
        // 1 and 2 are not n and n + 8, so this pair counts as wrong.
        assertEquals("wrongMatch: 1", text(R.id.wrongMatchTextView));
        assertTrue(card(1).isitOpen && card(2).isitOpen);
        // While the wrong pair shows, every card is locked, including the ones that have not been
        // played.
        for (int id = 1; id <= 16; id++) assertFalse(card(id).isEnabled());

        // Moving the main looper 500 ms forward runs the delayed turn-back; until then the board
        // stays locked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int id = 1; id <= 16; id++) {
            // Afterwards only the earlier match, 3 and 11, stays open and locked; 1 and 2 close
            // and the rest unlock.
            boolean matched = id == 3 || id == 11;
            assertEquals(matched, card(id).isitOpen);
            assertEquals(!matched, card(id).isEnabled());
        }
        // 2 pairs with 10, so scoring goes on after the reset.
        click(2);
        click(10);
        assertEquals("score: 2", text(R.id.scoreTextView));
    }

    @Test
    public void eighthPairShowsTheResult() {
        // One deliberate wrong pair here is what makes the final message report 1 incorrect pair.
        click(1);
        click(2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int id = 1; id <= 8; id++) {
            // Checking before each pair makes sure no result screen starts before the eighth
            // match.
            assertNull(Shadows.shadowOf(game).getNextStartedActivity());
            click(id);
            click(id + 8);
        }
        Intent result = Shadows.shadowOf(game).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), result.getComponent().getClassName());
        assertEquals("Congratulations Ada!\nYou've won the game with 1 incorrect pairs!", resultText(result));

        // With the "wrong" extra removed, the result screen shows 0, so a missing count is read as
        // zero.
        result.removeExtra("wrong");
        assertEquals("Congratulations Ada!\nYou've won the game with 0 incorrect pairs!", resultText(result));
    }

    /**
     * Builds a result screen from the given intent and returns the text it shows.
     */
    private static String resultText(Intent intent) {
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class, intent).setup().get();
        return ((TextView) activity.findViewById(R.id.resultTextView)).getText().toString();
    }
}
