package no.syvelor.client.v2.modules;

import javax.swing.SwingUtilities;

import no.callalia.syvelor.client.v2.guicomponents.SyvelorV2;

/**
 * Runs a loop that shows the next map tab of the main window every sleepTime milliseconds until
 * killThread is called. A zero interval makes it spin without pausing, and a negative one makes
 * sleep throw.
 */
public class TabbedPaneLoopThread implements Runnable
{

    private long sleepTime;
    /**
     * Written by the event thread and read by the loop thread; volatile so the loop sees the change
     * promptly.
     */
    private volatile boolean shouldSpin;

    public TabbedPaneLoopThread(long sleepTime)
    {
        this.sleepTime = sleepTime;
        shouldSpin = true;
        new Thread(this).start();
    }

    public void killThread()
    {
        shouldSpin = false;
    }

    @Override
    public void run()
    {
        while (shouldSpin)
        {
            try
            {
                Thread.sleep(sleepTime);
                if (shouldSpin)
                {
                    SwingUtilities.invokeLater(() -> SyvelorV2.getInstance().showNextMap());
                }
            }
            catch (InterruptedException ex)
            {
                // An interrupt is logged and then ignored, and the loop continues while shouldSpin
                // stays true.
                ex.printStackTrace();
            }
        }
    }
}
