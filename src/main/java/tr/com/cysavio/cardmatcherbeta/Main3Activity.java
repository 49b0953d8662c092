/*
 * Shows the closing message, built from the player name and the wrong-match count that the game
 * screen sends.
 */
package tr.com.cysavio.cardmatcherbeta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class Main3Activity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        TextView resultTextView= findViewById(R.id.resultTextView);
        Intent intent=getIntent();
        String username=intent.getStringExtra("name");
        // Uses 0 if the "wrong" extra is missing.
        int wrongmatch=intent.getIntExtra("wrong",0);

        //Only thing it does is showing result to the user.
        resultTextView.setText("Congratulations "+username+"!\nYou've won the game with "+wrongmatch+" incorrect pairs!");
    }
}
