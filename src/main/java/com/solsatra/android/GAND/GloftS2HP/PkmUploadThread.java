/*
 * Background thread that sends the Pkm request using the client and post held in static Game
 * fields.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class PkmUploadThread extends Thread {
	private Game game;

	PkmUploadThread(Game game) {
		this.game = game;
	}

	public void run() {
		System.out.println("RUN !!!!!!!!!!!");
		game.sendPkmRequest(Game.uploadClient, Game.uploadPost);
	}
}
