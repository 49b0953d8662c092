/*
 * Shows the name-entry screen and, when the start button fires startGame, launches Main2Activity
 * with the typed text attached.
 */
package tr.com.cysavio.cardmatcherbeta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    //Start button calls this and takes the name to the game screen.
    public void startGame(View view){
        EditText nameEditText= findViewById(R.id.nameEditText);
        Intent intent=new Intent(MainActivity.this,Main2Activity.class);
        // The text goes as is, so an empty field sends an empty string; the game screen reads it
        // back under the same "message" key.
        intent.putExtra("message",nameEditText.getText().toString());
        startActivity(intent);
    }
}
