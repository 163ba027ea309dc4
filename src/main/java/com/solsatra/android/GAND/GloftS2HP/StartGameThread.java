package com.solsatra.android.GAND.GloftS2HP;

final class StartGameThread extends Thread {
	private Game game;

	StartGameThread(Game game) {
		this.game = game;
	}

	/**
	 * Sends the upload off the caller's thread. Game.uploadClient and uploadPost must be set
	 * before start().
	 */
	public void run() {
		game.sendUploadRequest(Game.uploadClient, Game.uploadPost);
	}
}
