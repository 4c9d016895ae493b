import processing.core.PApplet;

//==============================================================
//               Witchka Halloween
//     CST 112 Midterm Exam
//        objectives:     animation
//                        colors
// 			           object classess (optional)
// 	                     arrays of objects  (optional)
// 	                     mouse

public class witch_oct27a extends PApplet  {
	// name/title
	String title = "CST 112 Midterm Exam:  HALLOWEEN scene \n(evil witch, scary octopus; flapping bird, 3 nice fish) ";
	String author = "Joe Bloggs";
	
	//=============================================================
	//                 global variable declarations (and defaults)

	boolean day; 	// two scenes: day for birdie & fishies, night for monsters
	int score;		// offense/defense: lose points (night) but get points (day)

	float surface;	// where the water starts....
	float bottom; 	// where we hide those crazy seaweeds

	float birdX,birdY,birdDX = 3.0f;	// bird init. pos.
	
	float oneX,oneY,oneDX,oneDY;		// fishes life is very short
	float twoX,twoY,twoDX,twoDY;
	float threeX,threeY,threeDX,threeDY;
	
	float witchX,witchY,witchEyeX,witchEyeY;  // witches fly over water at night
	float witchDX = -1.0f;
	
	float octX,octY,octDY=1.0f;       // the scary machine & moon at night...
	float helpX,helpY,helpDY = 0.0f; // help messager column
	float moonX,moonY; 			// spooky moon rises from somewhere...
	
	float waveX=30,waveY=10;	// animated waves (change every 10 frames)
	float weedX=10,weedY=10;	// seaweeds wave, day is 2X night
	
	
	//================================================
	//   setup: background color, initial location, etc.

	public void setup() {
		size(700,500);
		surface = height/2;
		bottom = height;
		score = 0;
		day = true;
		begin();
	}
	//  subroutine begin()  is used to reset location and scene setup
	//  called during setup() or when switching day or night mode
	public void begin() {
		birdX=50.0f;
		birdY=surface/2;
		
		// With width 700 and height 500, every fish starts with x between 250 and 450 and y
		// between 325 and 425.
		oneX=twoX=threeX = width/2 + 100 - random(200.0f);
		oneY=twoY=threeY = height*3/4 + 50 - random(100.0f);
		
		
		// A speed near zero is possible, so a fish can almost stand still until an edge check
		// flips it.
		oneDX = random(10.0f) - 5.0f;  // dx can be negative or positive
		oneDY = random(6.0f) - 3.0f;
		
		twoDX = random(10.0f)-5.0f;
		twoDY = random(6.0f) - 3.0f;
		
		threeDX = random(10.0f)-5.0f;
		threeDY = random(6.0f) - 3;
		
		// octY starts exactly at surface, so the first upward step in night mode already counts as
		// a surface hit.
		octX = random(100,width-100);
		octY = surface;
		
		// The witch starts at the right edge and needs about 650 frames at witchDX -1 to pass
		// below x 50.
		witchX = width;
		witchY = random(50,surface-50);
		
		moonX = 50 + random(width-100);
		// The moon is placed from witchY, so begin() must set the witch before the moon.
		moonY = witchY + random(50);
		helpX = width*2/3;
		helpY = height/3;
	}

	//===========================================================
	//       main draw is a subroutine for e.g. setting background

	public void draw() {
		scene();  //  draw background and water
		if (day) {  	// day scene shows birds, fishies
			bird();
			fish();
		} 	// end of day scene
		else {  	// night scene shows witches, octopus
			witch();
			octopus();
		} // end of night scene
		messages();  // text, score, etc.
	} 	// end of draw()

	//=====================================================================
	//----------------  messages() supplies titles, scores -----------------

	public void messages() {
		fill(0);   // display title & author, score, and other related messages
		text(title,200,20);
		text(author,20,height-20);
		
		// Shows the raw witchX value at the top-left in both scenes.
		text(witchX,10,10); // row, col starting at top-left of window
		
		fill(255);   // default text color is white
		if (score < 0)
		fill(255,0,0);	// red if losing, white if wining
		if (score != 0)
		text("SCORE:  " + score,width*3/4,surface - 50);
		
		// key keeps the last key pressed, so help stays on screen every frame until another key is
		// pressed.
		if (key == '?')  
			help();		// the following block shows help text
		
		fill(255);
	}

	//==========================================================
	//-----------   scene draws sky and water ------------------

	public void scene() {
		if (day) {
			background(200,200,255);
			fill(255,255,0);
			ellipse(width-100,50,50,50);
		}
		else {
			background(100,100,255);
			fill(200,100,100);
			noStroke();
			ellipse(moonX,moonY,70,70);
		}
		
		fill(100,200,100);
		noStroke();
		rectMode(CORNER);
		// The water runs from surface down to the bottom of the window, so it covers the lower
		// half.
		rect(0,surface,width,height-surface);  	// this draws the water
		waves(surface);   						// white waves at sea surface
		seaweed(bottom);						// the ocean floor...
	}

	//==============================================================
	//-----------------------waves------------------------------------
	
	public void waves(float y) {
		  //waves draws a wave pattern along the ocean surface
		  //y coord. is surface

		  if (frameCount % 10 == 0){   //every 10 frames, change wave size randomly
		     waveX = 30 + random(0,10);
		     waveY = 20 + random(0,4);
		     if (day) waveX += 20;   // big waves at sea (compared to big waters)
		     waveX += -1 + random(2);   // increase oe decrease by 1
		  }
		  
		  // The loop uses waveX as its step, so the ellipses touch edge to edge. The extra 30 in
		  // the bound covers the right edge.
		  for (float x=0; x < width + 30; x+= waveX )
		     ellipse(x,y,waveX,waveY);
		  
	}  //end waves()
  //==============================================================
  //----------------------seaweed-----------------------------------
  
	public void  seaweed( float y) {
        //seaweed draws multiple seaweeds on the bottom of the ocean floor
		  // y coordinate is  very same as bottom of display (or ocean floor)
		  
		if (frameCount % 10 == 0){
			     // weedX may be negative, so a weed can lean left. During the day the lean is
			     // doubled, giving a range of -20 to 20.
			     weedX = 10 - random(0,20);
			     if(day){   //days big seaweeds
			    	 weedX = 2 * weedX; // make's double big.....
			     }
			     weedY = 20 - random(0,4);
		}
		
		for (float x=0; x < width + 30; x+= 30) {
		    strokeWeight(2);
		    stroke(50,100,0);
		    line( x,y,x+weedX,y-weedY);
		    noStroke();
		    // Each weed nudges the shared weedX by up to ±1, so the lean drifts across the row and
		    // carries over into the next frame.
		    weedX += -1 + random(2);
		    
		  }  // for
		return;
	}  // seaweed.....


   //===============================================================
   //-------------------- bird moving, flapping ---------------------

	public void  bird() {
		birdX += birdDX;  // fly to the right
		
		// At birdDX 3 the bird needs about 200 frames to go from x 50 to x 650. After that,
		// begin() resets every position for night.
		if (birdX > width - 50){ // bird flies off-screen means day is over
			// switch to night time scene
			background(255,255,200);
			day = false;
			begin();
			return;
		}
		else {  		// draw moving bird (just animating triangles...)
			fill(200,0,200);
			triangle(birdX,birdY,birdX-80,birdY-10,birdX-80,birdY+10);
			
			fill(150,0,150);
			// frameCount/10 % 2 changes every 10 frames, so the wings appear for 10 frames and are
			// hidden for the next 10.
			if (frameCount/10 % 2 == 0)   // on even time slices, show wings down
				triangle(birdX-30,birdY,birdX-80,birdY-30,birdX-80,birdY+30);
			return;
		}
	} 	// end of bird()

//============================================================
//---------------------- fish swimming ------------------

public void  fish() {	  // fishies swimming
		  
		// A fish clicked away has x set to -1, and this test then stops it from moving or being
		// drawn. Edge flips keep live fish at x 30 or more, so x stays positive.
		if (oneX > 0) { // fish are in the sea
		     if (oneX < 30 || oneX > width-30)  oneDX = -oneDX;
		     // The direction is flipped before the move, so a fish can go past the edge by one
		     // step before it comes back.
		     if (oneY < surface || oneY > height - 30) oneDY = -oneDY;
		     oneX += oneDX;
		     oneY += oneDY;
		     drawFish(color(255-random(50),0,0),oneX,oneY,oneDX,40+random(20));
		}
		// second fish
	
		if (twoX > 0) { // fish are in the sea
		     // bounce like a ball when touching the bottom
		     twoDX =  (twoX > 30 && twoX < width-30)? twoDX : -twoDX;
		     // The extra random(1) is taken off the flipped speed, so the speed pushes harder
		     // downward after each flip. After many bounces it moves faster and faster.
		     twoDY =  (twoY > surface && twoY < height - 30)? twoDY : -twoDY - random(1);
		     
		     twoX += twoDX;
		     twoY += twoDY;
		     drawFish(color(0,255-random(25),255-random(25)),twoX,twoY,twoDX, 40 + random(20));
		}
		  // third fish
		if (threeX > 0) // fish are in the sea
				 // else fish are gone on the menu
		{
		     // bounce like a ball when touching the bottom
		     threeDX =  (threeX > 30 && threeX < width-30)? threeDX : -threeDX;
		     threeDY =  (threeY > surface && threeY < height - 30)? threeDY : -threeDY - random(1);
		     
		     threeX += threeDX;
		     threeY += threeDY;
		     drawFish(color(255-random(25),0,255-random(25)),threeX,threeY,threeDX, 40 + random(20));
		}
		
	return;
}   // end of fish draw


//=======================================================================
//----------------------------------- as the name indicates....

public void drawFish (int fillColor, float x, float y, float dx, float size) {
	  //drawFish draws a fish body of the given size
	  //  with its tail on the side opposite to its direction

	  fill(fillColor);
      // The body is twice as wide as it is tall, and the tail sits at x ± size/2 on the side away
      // from dx.
      ellipse(x,y,size,size/2);
	
	  // now the dx determines tail left/right target coordinate
	  if ( dx <0)  // draw fish tail, left-side
	     triangle(x+ size/2,y, x+ size/2 + 16, y + 12, x+ size/2 + 16, y -12);
	  
	  else 	// draw fish tail, right-side
	     triangle(x- size/2,y, x- size/2 - 16, y + 12, x- size/2 - 16, y -12);
	
	 return;
}	// end fish


//==========================================================
//--------------- witch moves left, day break if escape ----------------

public void witch() {
	  // witch flies toward left  (dx is -1)
      witchX += witchDX;
      
      // Losing the witch costs 25 points and starts day again with fresh positions.
      if (witchX < 50)  { // witch has touched the left edge of sky; game/level over
          background(255,255,200);
          day = true;
          score = score - 25;  // world punishes monster's attack
          begin();
          return;
      } 
      else
      
      // witch passing the moon casts an evil spell
      if (abs(witchX - moonX) < 15) { // evil spell succeeds
           // The spell check is true for about 30 frames at speed 1 as the witch passes within 15
           // px of moonX, and it takes 10 points each frame. One pass costs about 300 points.
           background(100,0,0);
           fill(255,255,0);		// yellow HEH...   
           text("HEH \n     HEH      \n       HEH", witchX + 50,witchY - 50);
         	  	   // penalty for the spell
           score = score - 10;
       }
       	   //draw witch at current location
           fill(100,50,50);
           rectMode(CENTER);
           rect(witchX,witchY,40,60);   // draw body
           
           fill(255,0,0);
           ellipse(witchX, witchY-40, 20, 20);   // draw head
           
           fill(255,255,0);
           ellipse(witchX-5, witchY-43, 5, 5);   // draw eye
           
           fill(0);
           triangle(witchX-10,witchY-50,witchX+10,witchY-50,witchX,witchY-70);   // draw hat
           
           strokeWeight(3);
           stroke(0);
           line(witchX-20, witchY-50, witchX+20, witchY-50);     // hat brim
        // draw broom LINE
           strokeWeight(6);
           stroke(200,150,100);
           line(witchX-60, witchY+30, witchX+60, witchY+30);
           strokeWeight(1);
           //       draw broom shafts
           float lineY = witchY + 20;
           
           // Eight bristle lines, 3 px apart, from witchY+20 to witchY+41.
           for (int i=0; i<8; i++) {
               line(witchX+60, lineY, witchX+100,lineY); 
               lineY += 3;
           }
           noStroke();  // default for all drawings
  
  return;   // end of witch drawing
}  // end of witch()


//-----------octopus moves up and down, penalty at the surface-------------------------------
public void  octopus() {
	  // octopus climbs up & down
	
      octY += octDY;   // move up or down
      
      // The octopus rises at 1 px per frame and sinks back at 3 px per frame. Each frame above
      // surface costs 25 points.
      if (octY < surface) { // octopus has touched the surface; monster over
           // turn back down, SCORE goes down
          octDY = 1.0f;
          background(0,50,100);
          score = score - 25;    // world punishment
      } 
      else
      	 if (octY > height - 50)  // touching the bottom
      	      octDY = -3.0f;   // but quick!
      
      // The gurgle text shows while the octopus is within 70 px of the bottom.
      if (octY > height - 70)
      {   background(0,50,100);
           fill(0,255,255);		// cyan gurgle...   
           text("o\n        o\n         o\n          gurgle\n   gurgle\n gurgle", octX+20, octY-120);
      }
       	   //draw octopus at current location 
           fill(50,50,150);  
           rectMode(CENTER);
           
           rect(octX,octY,40,50);        // body
           ellipse(octX, octY-30, 40, 40);     // head
           fill(200, 150, 0);            // eye
           ellipse(octX, octY-35, 15, 10);
           fill(0);
           ellipse(octX-2+random(4), octY-35, 4, 4);
           
           stroke(50,50,150);
           strokeWeight(2);
           float wiggle=0;
        	// The legs wiggle only while the octopus moves upward.
        	if (octDY < 0)
        		wiggle = (frameCount % 10 < 5)? -3 : 3;
           for (float x=octX-20+2; x<octX+20; x+=5)
        		line(x, octY+20, x+wiggle, octY+50); 
}    // end octopus


//-------------------------------------------------------

public void mousePressed() {
	
	// clicking good fish loses them a bit but get 10 points
	
	if (day) {  // day light time
		// first, are we touching that evil bird?????
		if (dist(mouseX,mouseY,birdX,birdY) < 50) { // switch mode immediately
			// Clicking the bird switches to night without calling begin(), so the night scene uses
			// the positions set at the last reset.
			day = false;
			return;
		}
		// next, are we touching fish?
		
		if ( dist(mouseX,mouseY,oneX,oneY) < 25 ) { // fish gone
			oneX = -1; // off-scene (it's dead!) no more dx
			score = score + 10;  //action reward
		}
		if ( dist(mouseX,mouseY,twoX,twoY) < 25 ) { // fish gone
			twoX = -1; // off-scene (it's dead!) no more dx
			score = score + 10;   //action reward
		}
		if ( dist(mouseX,mouseY,threeX,threeY) < 25 ) { // fish gone
			threeX = -1; // off-scene (it's dead!) no more dx
			score = score + 10;  // action reward
		}
		
	} 	// end of day, nice fishies for change of mode
	else {	// night time, ooh you scary monsters
		// The hit zone is a 5 px circle around the left end of the hat brim.
		if ( dist(mouseX,mouseY,witchX-20,witchY-50) < 5 ) { // pin witch on head
			// day is set without begin(), so the fish and bird carry on from where they were.
			day = true;	// return to day scenario
			score = score + 50; // big points for kill-shot
		}
		// clicking the octopus reverses its direction
		if ( dist(mouseX,mouseY,octX,octY-30) < 20 || (abs(mouseX-octX) < 20 && abs(mouseY-octY) < 25) ) { // head or body: toggle direction
		    octDY = -octDY;
		}
	}

} // end mousePressed


// switch modes with 'd' for day, 'n' for night
public void keyPressed() {
	if (key == 'd') {
		day = true;
		begin();	// set starting locations randomly
	}
	if (key == 'n'){
		day = false;
		begin();
	}
	
	if (key == 'q') exit();
	}

//=============================================================
//----------------------------- help() shows help text

public void help() {
	helpDY = 0;
	fill(0);
	// helpDY is set to 0 first, so the three lines land 12 px apart, from helpY to helpY+24.
	text("H E L P",helpX,helpY+12*helpDY++);
	text("H E L P",helpX,helpY+12*helpDY++);
	text("H E L P",helpX,helpY+12*helpDY++);
	
} // end help()


public static void main (String args[]) {
	// The second argument must match the class name for PApplet to find and start the sketch.
	PApplet.main(new String [] {"--bgcolor=#D4D0C8", "witch_oct27a"});
}
}
