/*
 * Shows a RatGameCanvas and drives it from its own thread, repainting once per frame and sleeping
 * to hold a steady frame rate. The constructor links the InputHandler and canvas, startApp shows
 * the canvas and starts the loop, and destroyApp clears the running flag so the loop stops.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class miceMidlet extends MIDlet implements  Runnable {

  RatGameCanvas canvas;
  int stepCount;
  InputHandler input;

  boolean running = true;
  Thread thread;

  public miceMidlet()
  {
    thread  = new Thread(this);
    input = new InputHandler();
    canvas = new RatGameCanvas(input,this);
    // Points the handler back at the canvas, so the two refer to each other.
    input.state = canvas;
    stepCount = 0;
  }
  
 
  public final void startApp()
  {
	  Display.getDisplay(this).setCurrent(canvas);
	  // A Thread starts only once: on a resume after pauseApp the loop is still running.
	  if (!thread.isAlive())
	    thread.start();
  }

  public final void run() {


    try {
      long stepLength = 100L;
      long startTime=0L;
      while(running)
      {

        startTime=System.currentTimeMillis();

        canvas.repaint();
        // Blocks until painting finishes, so endTime measures the real draw time.
        canvas.serviceRepaints();
        long endTime = System.currentTimeMillis();

        // these screens run at a fixed, slower frame rate
        if (canvas.screen != 6
            && canvas.screen != 203
            && canvas.screen != 303
            && canvas.screen != 403
            && canvas.screen != 503
            && canvas.screen != 603
            && canvas.screen != 703
        ) {
            // A 30 ms paint sleeps 70 ms, giving about 100 ms per frame; a paint over 100 ms gets
            // no sleep.
            if ((endTime-startTime)<stepLength)
              Thread.sleep(stepLength-(endTime-startTime));
        } else {
            Thread.sleep(200L);
        }

        System.gc();
        // count frames on the animated screens
        switch(canvas.screen)
        {

            case 3:
            case 6:
            case 201:
            case 203:
            case 301:
            case 303:
            case 401:
            case 403:
            case 501:
            case 503:
            case 601:
            case 603:
            case 701:
            case 703:
                // Never reset here, so the count runs across screen changes.
                stepCount++;
                break;
        }

      }

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final void destroyApp(boolean param)
  {
    // The loop checks this only between frames, so the current frame still completes.
    running = false;
  }

  public final void pauseApp()
  {
  }

}
