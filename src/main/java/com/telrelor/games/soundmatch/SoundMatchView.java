/*
 * Runs a drag-and-drop matching game as a custom Android view: groups hold question pictures,
 * target options and draggable answers, the player drags answers onto targets, and sounds and a
 * score follow each drop. setAdaptor must run first, because it captures the groups, the screen
 * size and the sound player, and decodes every picture into a map that drawing and hit-testing
 * both read. The first onDraw lays out rows of questions and targets, scatters the answers and
 * stores all positions on the children; later draws reuse those positions. Touch down picks a
 * child, move drags it, and up snaps it to a target, checks for completion and sends unplaced or
 * wrongly placed pieces home. A shared allowPlay flag, reset by a Task, throttles the sounds
 * played on touch.
 */
package com.telrelor.games.soundmatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrelor.games.R;
import com.telrelor.tools.Graphics;
import com.telrelor.tools.Numeric;
import com.telrelor.tools.SoundEffect;
import com.telrelor.tools.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SoundMatchView  extends View {
	/**
	 * Last touch point. Each move event measures its drag delta from here, and the point is
	 * shifted to carry over the fraction lost when the position is cast to int.
	 */
	private float mLastTouchX;
    private float mLastTouchY;
    private float mPosX;
    private float mPosY;
	public int screenWidth;
	public int screenHeight;
    /**
     * Groups of children; each group's childs list mixes questions, targets and draggable answers.
     */
    Group[] objects;
    Context con;
    /**
     * Restores allowPlay after a touch sound; it runs once each time a sound is played from
     * getTouchedChild.
     */
    Task repeatProtector;
    SoundEffect sound;
    /**
     * Sequence handed to sound.setSource after a drop: either the lock sound followed by one
     * random success phrase, or one wrong sound.
     */
    int[] soundSource;
    int[] successSoundSource={
    		R.raw.good_job,
    		R.raw.great,
    		R.raw.yupi,
    		R.raw.excellent, 
    		R.raw.fantastic, 
    		R.raw.good_job2, 
    		R.raw.good_work, 
    		R.raw.outstanding, 
    		R.raw.thats_correct, 
    		R.raw.thats_right2, 
    		R.raw.superr, 
    		R.raw.you_did_it};
    int lockSound=R.raw.check2;
    int[] encourageSoundSource={
    		R.raw.keep_on_trying,
    		R.raw.try_again,
    		R.raw.not_quite};
    int[] wrongSoundSource={R.raw.wrong};
    /**
     * Read only inside setAdaptor, so setScale must be called before setAdaptor to affect the
     * loaded pictures.
     */
    float scale=1;
    /**
     * False until the first onDraw with groups present has laid out and stored every child
     * position.
     */
    boolean isLoaded=false;
    /**
     * Snap tolerance applied to top-left corners. Example: a target at (200,300) with flexibility
     * 25 accepts a piece whose x is 175..225 and whose y is 275..325.
     */
    int flexibility=25;
    /**
     * Doubles as the running score. Each wrong drop subtracts wrongActionPoint, with a floor of 0;
     * with 100 and 5, three wrong drops leave 85.
     */
    int maximumPoint=100;
    int wrongActionPoint=5;
    /**
     * Set by setScoreOutput; the score text is only written when this is true.
     */
    boolean isScoreOutputSetted=false;
    Runnable runnable;
    TextView scoreOutput;
    /**
     * Once true, touches no longer pick up, move or drop pieces.
     */
    boolean isTheGameFinished=false;
    /**
     * Piece picked on touch down, or null when the touch hit no draggable answer.
     */
    Child clickedChild;
    /**
     * Keyed by raw resource id, so a picture shared by several children is decoded only once.
     */
    HashMap<Integer, Bitmap> pictures=new HashMap<Integer, Bitmap>();
	SoundMatchActivity activity;

    public SoundMatchView(Context context) {
        super(context);
        initRepeatProtector();
       
    }

    public SoundMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRepeatProtector();
    }

    public SoundMatchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRepeatProtector();
    }
    public void setActivity(SoundMatchActivity activity)
    {
    	this.activity=activity;
    }
    //Setter: scaling rate of the pictures, for ex 0.5 indicates half size of original picture.
    public void setScale(float scale){
    	this.scale=scale;
    }
	public Runnable getRunnable() {
		return runnable;
	}
	/**
	 * The runnable is posted through a Handler 5000 ms after the game is finished. ACTION_UP
	 * replaces this handler with a new one before it posts.
	 */
	public void setRunnable(Runnable runnable) {
		handler=new Handler();
		this.runnable = runnable;
	}
    public int getMaximumPoint()
    {
    	return maximumPoint;
    }
	public TextView getScoreOutput() {
		return scoreOutput;
	}
	public void setScoreOutput(TextView scoreOutput) {
		isScoreOutputSetted=true;
		this.scoreOutput = scoreOutput;
	}
	public void setMaximumPoint(int maximumPoint) {
		this.maximumPoint = maximumPoint;
	}
	public void setWrongActionPoint(int wrongActionPoint) {
		this.wrongActionPoint = wrongActionPoint;
	}
	public void setFlexibility(int flexibility) {
		this.flexibility = flexibility;
	}

	/**
	 * True while a touch may play a sound. Each played sound sets it false until repeatProtector
	 * runs doJob.
	 */
	private boolean allowPlay=true;
    private void initRepeatProtector()
    {   
    	Runnable doJob=new Runnable() {
			
			@Override
			public void run() {
				allowPlay=true;
			}
		};
	repeatProtector=new Task(doJob, 0, 1250);
    }
    // child types: 0 question object, 1 target place, 2 draggable piece
    public void setAdaptor(Context con, Group[] objects, SoundEffect sound)
    {
    	this.objects=objects;
    	// Screen width is used by onDraw to scatter the answers horizontally.
    	Display display = ((WindowManager) con.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		this.con=con;
		screenWidth= display.getWidth(); // This method is deprecated, use Size
		screenHeight= display.getHeight(); // This method is deprecated, use Size
		 this.sound=sound;  
		 // Loads every picture used by the objects and their child elements
		 // into the pictures map, each one only once.
		 for(int i=0;i<objects.length;i++)
  		{
		  		for(int y=0;y<objects[i].childs.size();y++)
				{
		  			Child child=objects[i].childs.get(y);
				// Questions need both a background and a picture, while targets and answers only
				// need a picture.
				if(child.getType()==Child.QUESTION)
					{
					Bitmap bitmap=pictures.get(child.questionBackground);
					if(bitmap==null)
					{
					// At scale 1 the raw resource is decoded directly; any other scale goes
					// through Graphics.scalePicture.
					if(scale==1)
					{
					InputStream is =con.getResources().openRawResource(child.questionBackground);
					bitmap= BitmapFactory.decodeStream(is);
					try { is.close(); } catch (IOException e) { }
					}
						else
							bitmap=Graphics.scalePicture(con, child.questionBackground, scale);
						pictures.put(child.questionBackground, bitmap);
					}
					bitmap=pictures.get(child.picture);
					if(bitmap==null)
					{
					if(scale==1)
						{
						InputStream is =con.getResources().openRawResource(child.picture);
						bitmap= BitmapFactory.decodeStream(is);
						try { is.close(); } catch (IOException e) { }
						}
					else
						bitmap=Graphics.scalePicture(con, child.picture, scale);
					pictures.put(child.picture, bitmap);
					}
				
					}
		
				else
					if(child.getType()==Child.QUESTION_OPTION)
					{
						Bitmap bitmap=pictures.get(child.picture);
						if(bitmap==null)
						{
						if(scale==1)
							{
							InputStream is =con.getResources().openRawResource(child.picture);
							bitmap= BitmapFactory.decodeStream(is);
							try { is.close(); } catch (IOException e) { }
							}
						else
							bitmap=Graphics.scalePicture(con, child.picture, scale);
						pictures.put(child.picture, bitmap);
						}
					}
					else
						if(child.getType()==Child.DRAGABLE_ANSWER)
						{
							Bitmap bitmap=pictures.get(child.picture);
							if(bitmap==null)
							{
							if(scale==1)
								{
								InputStream is =con.getResources().openRawResource(child.picture);
								bitmap= BitmapFactory.decodeStream(is);
								try { is.close(); } catch (IOException e) { }
								}
							else
								bitmap=Graphics.scalePicture(con, child.picture, scale);
							pictures.put(child.picture, bitmap);
							}
						}
					}
		
		}
	}
    /**
     * Recycles every bitmap and empties the map. Both drawing and hit-testing read bitmaps from
     * this map, so setAdaptor must run again before the view is drawn or touched.
     */
    public void cleanAllData(){
    	for(Bitmap bitmap:pictures.values())
    	{
    		if(bitmap!=null)
    			bitmap.recycle();	
    	}
    	pictures.clear();
    	Runtime.getRuntime().gc();
    	System.gc();
    }
    public void loadImages(){
    	
    }
    //it checks if there is any child on given coordinates
    public boolean isThereAnyObjectOnClickedPlace(Child child, float x, float y)
     {
	    	// Hit box is the child's current position plus its bitmap size, with edges inclusive.
	    	// Example: a child at (10,20) with a 50x40 bitmap is hit for x 10..60 and y 20..60.
	    	float childX=child.getX();
	    	float childY=child.getY();
			float childWidth=pictures.get(child.picture).getWidth();
			float childHeight=pictures.get(child.picture).getHeight();
	    	if(x>=childX&&x<=(childX+childWidth)&&y>=childY&&y<=(childY+childHeight))
	    	{
	    		return true;
	    	}
	    	return false;
    }
    //it checks which child is touched and returns it if it can be dragged
    public Child getTouchedChild(float x, float y)
    {
    	// Searches from the last group and the last child backward and stops at the first hit.
    	for(int i=objects.length-1;i>=0;i--)
    	{
    		for(int z=objects[i].childs.size()-1;z>=0;z--)
    		{
    			Child c=objects[i].getChild(z);
    			if(c.getType()==Child.DRAGABLE_ANSWER)
    			{
	        		if(isThereAnyObjectOnClickedPlace(c, x, y))
	        		{
	        			// Selected pieces are skipped in the main answer pass of onDraw and drawn
	        			// last, so the dragged piece stays on top.
	        			c.setSelected(true);
	        			if(allowPlay)     		
	        			{
							allowPlay=false;
							activity.showLetter(c.getLetter());
	        				sound.playSound(c.getSound());
	        				repeatProtector.execute1Time();
	        			}
	        			return c;
	        		}
    			}
    			else
    				if(c.getType()==Child.QUESTION)
    				{
    					// Touching a question plays its sound and shows its letter but returns
    					// null. Nothing is dragged, and the search ends there.
    					if(isThereAnyObjectOnClickedPlace(c, x, y))
    		    		{
    						if(allowPlay)
    		        			{
    							allowPlay=false;
    							activity.showLetter(c.getLetter());
    		    		        sound.playSound(c.getSound());
    		    		        activity.showLetter(c.getLetter());
    		    		        repeatProtector.execute1Time();
    		        			}
    		        			return null;
    		    		}
    				}
    		}
    	}
    	return null;
    }
    //checks whether selected child is on range 
    public void setIfItIsOnRange()
    {
    	// Called only from ACTION_UP when clickedChild is non-null. It compares the piece's corner
    	// with each free target's corner within the flexibility margin.
    	for(int i=objects.length-1;i>=0;i--)
    	{
    		for(int z=objects[i].childs.size()-1;z>=0;z--)
    		{
    			Child child=objects[i].getChild(z);
    			if(child.getType()==Child.QUESTION_OPTION)
    			{
        		if( clickedChild.getX() >=(child.getX()-flexibility)
        			&& clickedChild.getX() <=(child.getX()+flexibility)
        			&& clickedChild.getY() >=(child.getY()-flexibility)
        			&& clickedChild.getY() <=(child.getY()+flexibility)
        			&& child.isSetted==false
        				)
        		{
            		// Targets and answers both get their group index from onDraw's layout, so a
            		// match means both belong to the same Group.
            		if(child.getGroup()==clickedChild.getGroup())
            		{
            			clickedChild.setSettedWrongPlace(false);
            			child.setSettedWrongPlace(false);
            			soundSource=new int[]{lockSound, successSoundSource[Numeric.getRandomNumber(successSoundSource.length)]};
            			// The success sound is only queued when the piece's recorded group differs
            			// from the target's groupNo, so dropping it again on the same group stays
            			// silent.
            			if(clickedChild.getLastSettedGroup()!=child.groupNo)
            			sound.setSource(soundSource);
            			clickedChild.setLastSettedGroup(child.groupNo);
            		invalidate();
            		}
            		else
            			{
            			// Penalty for a wrong drop, clamped at zero.
            			maximumPoint=maximumPoint-wrongActionPoint;
            			if(maximumPoint<=0)
            			maximumPoint=0;
            			clickedChild.setSettedWrongPlace(true);
            			child.setSettedWrongPlace(true);
            			//it gives error messages sound from array selection is random
            			soundSource=new int[]{wrongSoundSource[Numeric.getRandomNumber(wrongSoundSource.length)]};
            			sound.setSource(soundSource);
            			if(isScoreOutputSetted)
            			scoreOutput.setText("Score:"+maximumPoint);
            			clickedChild.setLastSettedGroup(child.getLastSettedGroup());
                		invalidate();
            			}

            		// Right and wrong drops both snap the piece onto the target. Wrong ones stay
            		// marked until setInitPositions sends them home.
            		clickedChild.setSetted(child);
            		clickedChild.setX(child.getX());	 
            		clickedChild.setY(child.getY());		 	
            		}
        		
    			}
        		
    		}
    	}
    }
    /**
     * Returns every unplaced answer to its initial position at once. Wrongly placed answers are
     * handled later, by a runnable that a Task executes one time.
     */
    public void setInitPositions()
    {
    	for(int i=objects.length-1;i>=0;i--)
    	{
    		for(int z=objects[i].childs.size()-1;z>=0;z--)
    		{
    			Child c=objects[i].getChild(z);
    			if(c.getType()==Child.DRAGABLE_ANSWER)
    			{
    				if(c.isSetted==false)
    				{
    					c.setX(c.getInitX());
    					c.setY(c.getInitY());
    					invalidate();
    				}
    			}
    		}
    	}
          Runnable sendWrongPiecesHome=new Runnable() {
			
			@Override
			public void run() {
				for(int i=objects.length-1;i>=0;i--)
        	{
        		for(int z=objects[i].childs.size()-1;z>=0;z--)
        		{
        			Child c=objects[i].getChild(z);
        			if(c.getType()==Child.DRAGABLE_ANSWER)
        			{
        				// Only pieces flagged by a wrong drop are moved back and detached, and
        				// their flag is cleared.
        				if(c.isSettedWrongPlace==true)
        				{
        					c.setX(c.getInitX());
        					c.setY(c.getInitY());
        					c.removeSetted();
        					c.setSettedWrongPlace(false);
        					invalidate();
        				}
        			}
        		}
        	}
			}
		};
	Task timer1 = new Task(sendWrongPiecesHome, 0, 500);
   	timer1.execute1Time();
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns true, so the view keeps receiving the move and up events of a gesture it
        // has started.
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();
 
                mLastTouchX = x;
                mLastTouchY= y;
                if(isTheGameFinished==false)
                clickedChild=getTouchedChild(x, y);
				// Picking up an already placed piece detaches it, so it can be dropped somewhere
				// else.
				if(clickedChild!=null&& clickedChild.isSetted==true)
                clickedChild.removeSetted();
                break;
            }
 
            case MotionEvent.ACTION_MOVE: {
            	if(clickedChild!=null)
            	{
            		if(isTheGameFinished==false)
            		{
                final float x = ev.getX();
                final float y = ev.getY();
 
                // Movement is the change since the last event, so the piece keeps its offset from
                // the finger. The fraction that the int cast drops is left out of the last touch
                // point, so it counts on the next event.
                final float dx = x - mLastTouchX;
                final float dy = y - mLastTouchY;
 
                mPosX = clickedChild.getX() + dx;
                mPosY = clickedChild.getY() + dy;
                
                clickedChild.setX((int) mPosX);
                clickedChild.setY((int) mPosY);
                mLastTouchX = x - (mPosX - (int) mPosX);
                mLastTouchY = y - (mPosY - (int) mPosY);
                invalidate();
            	}
            	}
                break;
            }
                     
            case MotionEvent.ACTION_UP: {
            	if(clickedChild!=null)
            	{
            		if(isTheGameFinished==false)
            		{
            		
                clickedChild.setSelected(false);
                setIfItIsOnRange();
                // When every piece is correctly placed, the game locks input and, after 5000 ms,
                // posts the runnable through a new Handler. The timer cancels itself after firing
                // once.
                if(isTheGameFinished())
                {
                	isTheGameFinished=true;
                	myTimer= new Timer();
                	handler=new Handler();
                    final TimerTask myTask = new TimerTask() {
                        @Override
                        public void run() {
                        	handler.post(runnable);
                        	myTimer.cancel();
                            
                        }
                    };
                    myTimer.schedule(myTask, 5000 );
                }
                // Runs on every drop, so a piece released away from any target springs back to its
                // start.
                setInitPositions();
            		}
                }
                break;
            }
        }       
        return true;
    }
    Timer myTimer;
    Handler handler;
    /**
     * Counts answers that are placed and not flagged wrong, then requires exactly three per group.
     * Example: 4 groups need 12 correct placements.
     */
    public boolean isTheGameFinished()
    {
    	int counter=0;
    	for(int i=0;i<objects.length;i++)
   	{
   		for(int y=0;y<objects[i].childs.size();y++)
			{
   			Child child=objects[i].childs.get(y);
			if(child.getType()==Child.DRAGABLE_ANSWER)
   				{
				if(child.isSetted==true&&child.isSettedWrongPlace==false)
				counter=counter+1;
   				}
			}
   		}
    	if(counter==objects.length*3)
    		return true;
    	return false;
    }
	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		// Layout pass. Rows start at y 15, each question sits 15 px in, and targets follow left to
		// right by picture width. Positions are written back as absolute coordinates, so this runs
		// only once.
		if(objects!=null&&isLoaded==false)
		{
			Child child;
			Bitmap picture;
			int nextX = 0;
			int nextY = 15;
			int tempY = 0;
			for(int i=0;i<objects.length;i++)
			{
				for(int y=0;y<objects[i].childs.size();y++)
				{
					child=objects[i].childs.get(y);
					if(child.getType()==Child.QUESTION)
					{
						nextX = 15;
						picture=pictures.get(child.getQuestionBackground());
						canvas.drawBitmap(picture, child.getX()+nextX, child.getY()+nextY, null);
						child.setBackgroundX(child.getX()+nextX);
			    		child.setBackgroundY(child.getY()+nextY);
			    		picture=pictures.get(child.getPicture());
						canvas.drawBitmap(picture, child.getX()+child.getScaleX()+nextX, child.getY()+child.getScaleY()+nextY, null);
						child.setX(child.getX()+child.getScaleX()+nextX);
			    		child.setY(child.getY()+child.getScaleY()+nextY);
			    		nextX += pictures.get(child.getQuestionBackground()).getWidth();
			    		tempY = pictures.get(child.getQuestionBackground()).getHeight() + nextY;
					}
					else
						if(child.getType()==Child.QUESTION_OPTION)
						{
							picture=pictures.get(child.getPicture());
							canvas.drawBitmap(picture, child.getX()+child.getScaleX()+nextX, child.getY()+child.getScaleY()+nextY, null);
							child.setX(child.getX()+child.getScaleX()+nextX);
				    		child.setY(child.getY()+child.getScaleY()+nextY);
				    		child.setGroup(i);
				    		nextX += pictures.get(child.getPicture()).getWidth();
						}
					
				}
				// Only a question row updates tempY, so the next row starts below the last
				// question background. Example: a background 200 tall at row y 15 puts the next
				// row at 215.
				nextY = tempY;
			}
			for(int i=0;i<objects.length;i++)
			{
				for(int y=0;y<objects[i].childs.size();y++)
					{
						child=objects[i].childs.get(y);
						if(child.getType()==Child.DRAGABLE_ANSWER)
						{
							picture=pictures.get(child.getPicture());
							// Simplifies to nextX plus a random value bounded by screenWidth minus
							// nextX and the picture width. Here nextX is the end of the last
							// laid-out row, so answers land to its right; y is bounded by the
							// final row start minus the picture height.
							int draggableX = picture.getWidth() + nextX + Numeric.getRandomNumber(screenWidth- (picture.getWidth() + nextX)) - picture.getWidth();
							int draggableY = Numeric.getRandomNumber(nextY - picture.getHeight());
							canvas.drawBitmap(picture, draggableX, draggableY, null);
							child.setX(draggableX);
							child.setY(draggableY);
							child.setGroup(i);
						}
					}
			}
		    isLoaded=true;
		}
		else
		if(isLoaded==true)
		{

		    Child child;
		    Bitmap picture;
			for(int i=0;i<objects.length;i++)
			{
				for(int y=0;y<objects[i].childs.size();y++)
				{
					child=objects[i].childs.get(y);
					if(child.getType()==Child.QUESTION)
					{
						picture=pictures.get(child.getQuestionBackground());
						canvas.drawBitmap(picture, child.getBackgroundX(), child.getBackgroundY(), null);
					    picture=pictures.get(child.getPicture());
						canvas.drawBitmap(picture, child.getX(), child.getY(), null);
					}
					else
					if(child.getType()==Child.QUESTION_OPTION)
						{
							picture=pictures.get(child.getPicture());
							canvas.drawBitmap(picture, child.getX(), child.getY(), null);
						}
				}
			}
		    for(int i=0;i<objects.length;i++)
		    {
		    	for(int y=0;y<objects[i].childs.size();y++)
					{
						child=objects[i].childs.get(y);
						if(child.getType()==Child.DRAGABLE_ANSWER)
						{
							if(child.isSelected()==false)
							{
								picture=pictures.get(child.getPicture());
								canvas.drawBitmap(picture, child.getX(), child.getY(), null);
							}
						}
					}
		    }
		    if(clickedChild!=null&&clickedChild.isSelected)
			{
		    	picture=pictures.get(clickedChild.getPicture());
				canvas.drawBitmap(picture, clickedChild.getX(), clickedChild.getY(), null);
			}
		}
	}
}
