/*
 * Runs the matching game: it builds sixteen cards, shuffles them into the grid and handles clicks
 * two at a time. The first click stores that card's ID in firstCardID, and the second click
 * compares the two face images. On a mismatch both cards stay visible for half a second and then
 * turn back. On a match both stay locked face up. Score and wrong-match counts live in fields, and
 * the eighth match opens the result screen.
 */
package tr.com.cysavio.cardmatcherbeta;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

public class Main2Activity extends AppCompatActivity {
    /**
     * 0 means no card is waiting for a partner; card IDs start at 1, so a real ID never equals 0.
     */
    int firstCardID=0;
    int score=0;
    int wrongMatch=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Intent intent=getIntent();
        // Player name from the starting screen, passed on again to the result screen.
        final String message=intent.getStringExtra("message");

        //Brought name from mainActivity
        //Just fancy adding that right side of the screen.
        TextView fancy= findViewById(R.id.emptyTextView);
        fancy.setText(message);

        GridLayout gridLayout= findViewById(R.id.cardGridLayout);
        final Card[] cards=new Card[16];
        for (int i=1;i<=16;i++){
            // IDs 1 to 16 give each face image to exactly two cards.
            cards[i-1]=new Card(this,i);

            //Main thing is every card can call this method individually.
            cards[i-1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Card secondCard= (Card) v;
                    secondCard.reverse();
                    // Disabling keeps an open card from being clicked again while it waits for its
                    // partner.
                    secondCard.setEnabled(false);

                    //Comparing two card's button IDs and deciding if it matched or not.
                    if (firstCardID>0){
                        final Card firstCard= findViewById(firstCardID);
                        // Every other card is disabled so that no third card can be turned while
                        // this pair is showing.
                        for (Card card:cards){
                            if (card!=firstCard && card!=secondCard ) {
                                card.setEnabled(false);
                            }
                        }

                        /**
                         * Results are here both fail or success.
                         *
                         * I have used handler to turn of cards after 0.5 sec
                         * when couple of cards will show us if it matched or not.
                         */
                        if (!(firstCard.frontSideID==secondCard.frontSideID) || firstCard.getId() ==secondCard.getId()){
                            // Mismatch path: the 500 ms delay lets the player see both faces
                            // before they turn back.
                            Handler handler=new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    secondCard.reverse();
                                    firstCard.reverse();
                                    firstCard.setEnabled(true);
                                    secondCard.setEnabled(true);
                                    // Re-enables only the cards still in play; matched cards keep
                                    // reversible false and stay disabled.
                                    for (Card card:cards){
                                        if (card.reversible){
                                            card.setEnabled(true);
                                        }
                                    }
                                }
                            },500);
                            wrongMatch++;
                            TextView wrongTextView= findViewById(R.id.wrongMatchTextView);
                            wrongTextView.setText("wrongMatch: "+ wrongMatch);
                            // Reset now, so the first enabled click after the delay starts a new
                            // pair.
                            firstCardID=0;
                        }else{
                            // Clearing reversible freezes both cards face up and leaves them out
                            // of every re-enable loop.
                            firstCard.reversible=false;
                            secondCard.reversible=false;
                            score++;

                            TextView scoreTextView= findViewById(R.id.scoreTextView);
                            scoreTextView.setText("score: "+score);
                            // Gives clicks back to the cards still in play.
                            for (Card card:cards){
                                if (card.reversible){
                                    card.setEnabled(true);
                                    firstCardID =0;
                                }
                            }

                            // Eight pairs cover all sixteen cards, so the result screen opens and
                            // receives the wrong-match count and the name.
                            if (score==8){
                                Intent intent=new Intent(Main2Activity.this,Main3Activity.class);
                                intent.putExtra("wrong",wrongMatch);
                                intent.putExtra("name",message);
                                startActivity(intent);
                            }
                        }
                    }else {
                        // No card was waiting, so this one becomes the first card of the pair.
                        firstCardID = secondCard.getId();
                    }
                }
            });
        }

        /**
         * This is just drawing cards randomly.
         */
        for (int i = 0; i < 16; i++) {
            // Swaps each slot with a random slot from 0 to 15; only the array order changes, not
            // the IDs, so matching still works by face image.
            int random = (int) (Math.random() * 16);
            Card swapped = cards[random];
            cards[random] = cards[i];
            cards[i] = swapped;
        }


        //adds button to grid
        for (int i=0;i<16;i++){
            // The grid order follows the shuffled array.
            gridLayout.addView(cards[i]);
        }
    }

}
