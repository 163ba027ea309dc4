/*
 * Downloads a named file on a background thread. Its address is built by appending the file name
 * to a fixed base path, and the name is passed again as the second argument.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class PkmDownloadThread extends Thread {
	private String fileName;

	PkmDownloadThread(String filename) {
		this.fileName = filename;
	}

	public final void run() {
		Game.PKM_DOWNLOAD_REAL("http://content-server.example/uploads/"
				+ this.fileName, this.fileName);
	}
}
