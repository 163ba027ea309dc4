/*
 * Background thread that sends the upload request using the client and post held in static Game
 * fields.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class PackageUploadThread extends Thread {
	private Game game;

	PackageUploadThread(Game game) {
		this.game = game;
	}

	public void run() {
		game.sendUploadRequest(Game.uploadClient, Game.uploadPost);
	}
}
