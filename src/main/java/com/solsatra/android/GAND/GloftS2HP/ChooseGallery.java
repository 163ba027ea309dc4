/*
 * Starts the image picker as soon as it is created, passes the result code and intent that come
 * back to Game.instance, then finishes, so it has no screen of its own.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Opens the system's image picker and hands its answer to the game.
 */
public class ChooseGallery extends Activity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // Runs for a cancelled pick too, and Game.instance must already be set.
      Game.instance.handleActivityResult(resultCode, intent);
      this.finish();
   }
}
