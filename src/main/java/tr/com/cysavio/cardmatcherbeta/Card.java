/*
 * A playing-card button that picks its face image from its ID and flips between its back and face
 * images. Once its reversible flag is cleared, flipping does nothing, which keeps a matched card
 * face up.
 */
package tr.com.cysavio.cardmatcherbeta;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatDrawableManager;
import android.widget.Button;

public class Card extends Button {

    /**
     * Drawable resource IDs; two cards form a pair when their frontSideID values are equal.
     */
    int frontSideID,backSideID;
    Drawable back,front;
    /**
     * isitOpen records which side is showing, and reversible set to false freezes the card on its
     * current side.
     */
    boolean isitOpen=false;
    boolean reversible=true;
    public Card(Context context,int ID) {
        super(context);
        this.setId(ID);
        // All cards share one back image, while ID%8 below gives eight faces that each go to two
        // of the IDs 1 to 16, so ID 3 and 11 both get c3 and ID 8 and 16 (remainder 0) both get
        // c8.
        backSideID =R.drawable.back;
        //takes button number and draws cards according to number.
        //I need 8 pair cards
        if (ID%8==1){
            frontSideID=R.drawable.c1;
        }
        if (ID%8==2){
            frontSideID=R.drawable.c2;
        }
        if (ID%8==3){
            frontSideID=R.drawable.c3;
        }
        if (ID%8==4){
            frontSideID=R.drawable.c4;
        }
        if (ID%8==5){
            frontSideID=R.drawable.c5;
        }
        if (ID%8==6){
            frontSideID=R.drawable.c6;
        }
        if (ID%8==7){
            frontSideID=R.drawable.c7;
        }
        if (ID%8==0){
            frontSideID=R.drawable.c8;
        }
        back= AppCompatDrawableManager.get().getDrawable(context,backSideID);
        front= AppCompatDrawableManager.get().getDrawable(context,frontSideID);
        // Cards start face down, which agrees with isitOpen starting false.
        setBackground(back);
    }

    /**
     * This method just flips the cards and switches boolean value for card.
     */
    public void reverse(){
        if (reversible) {
            if (!isitOpen) {
                this.setBackground(front);
                isitOpen = true;
            } else {
                setBackground(back);
                isitOpen = false;
            }
        }
    }
}
