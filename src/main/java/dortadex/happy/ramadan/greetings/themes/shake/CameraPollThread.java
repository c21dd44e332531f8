/*
 * Background thread that counts elapsed time against the camera's timeout. It stops when the
 * camera's running flag clears, when the count reaches the timeout, or when the thread is
 * interrupted.
 */
package dortadex.happy.ramadan.greetings.themes.shake;

final class CameraPollThread extends Thread {
    final MyCuteTeddyCamera camera;

    CameraPollThread(MyCuteTeddyCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void run() {
        int elapsed = 0;

        try {
            // Each pass sleeps 2 ms and adds 10 only while running. With a timeout of 50, the loop
            // ends after five such passes.
            while(this.camera.running && elapsed < this.camera.timeout) {
                sleep(2L);
                if (this.camera.running) {
                    elapsed += 10;
                }
            }
        } catch (InterruptedException e) {
            // interruption simply ends the polling
        }

    }
}
