/*
 * Tests each part of the sketch by setting its fields, then calling the same step methods, draw()
 * or event handlers the sketch uses, and checking the fields or the drawn pixels. Each test gets a
 * fresh sketch from start(), so no state carries between tests. Pixel checks read the offscreen
 * frame after draw() and match colours with small predicates.
 */
import static org.junit.Assert.*;

import java.util.function.IntPredicate;

import org.junit.Before;
import org.junit.Test;

import processing.core.PGraphics;
import processing.core.PGraphicsJava2D;

//==============================================================
//     tests: each job of the sketch, driven as draw() and the
//     event handlers drive it, on an offscreen 700x500 renderer
//     (PApplet is an Applet: run under xvfb-run)

public class witch_oct27aTest {
	witch_oct27a s;

	@Before
	public void start() {
		s = new witch_oct27a();
		// built as createGraphics(700,500) builds it (which itself needs a g already), before setup()
		PGraphics pg = new PGraphicsJava2D();
		pg.setParent(s);
		pg.setSize(700,500);
		s.g = pg;
		s.setup();
		// Opens the renderer so that later draw() calls and loadPixels() work on this frame.
		s.g.beginDraw();
	}

	/**
	 * Coordinates are truncated to int, as the sketch's mouse fields hold ints; the handler is
	 * called directly, with no event queue.
	 */
	void click(float x, float y) {
		s.mouseX = (int) x;
		s.mouseY = (int) y;
		s.mousePressed();
	}

	void press(char k) {
		s.key = k;
		s.keyPressed();
	}

	// true when a pixel of the drawn frame in the box matches
	boolean drawn(int x0, int y0, int x1, int y1, IntPredicate match) {
		// Pixels are stored row by row, so (3,2) is index 2*700+3 = 1403; the mask drops alpha so
		// the predicates see only 0xRRGGBB.
		s.g.loadPixels();
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (match.test(s.g.pixels[y*s.width + x] & 0xFFFFFF))
					return true;
		return false;
	}

	/**
	 * Red above 200 with green and blue under 80; 0xFF2020 passes, since 255 > 200 and 32 < 80.
	 */
	static final IntPredicate RED = c -> c >> 16 > 200 && (c >> 8 & 255) < 80 && (c & 255) < 80;
	/**
	 * The mask keeps the top two bits of each channel, so all three channels must be under 64:
	 * 0x3F3F3F passes and 0x404040 fails.
	 */
	static final IntPredicate DARK = c -> (c & 0xC0C0C0) == 0;

	@Test
	public void setupStartsTheDayScene() {
		assertTrue(s.day);
		assertEquals(0, s.score);
		assertEquals(50, s.birdX, 0);
		for (float y : new float[] {s.oneY, s.twoY, s.threeY})
			assertTrue(y > s.surface && y < s.height);
		assertEquals(s.width, s.witchX, 0);
	}

	@Test
	public void birdLeavingEndsTheDay() {
		s.witchX = 123;
		s.birdX = s.width - 50;
		s.bird();
		assertFalse(s.day);
		assertEquals(s.width, s.witchX, 0);
		assertEquals(50, s.birdX, 0);
	}

	@Test
	public void witchCostsAtTheMoonAndAtTheLeftEdge() {
		s.day = false;
		s.witchX = 300;
		s.moonX = 290;
		s.witch();
		// Reaching the moon costs 10 and leaves the night running.
		assertEquals(-10, s.score);
		assertFalse(s.day);

		s.witchX = 50;
		s.witch();
		assertTrue(s.day);
		// The left edge costs 25 more on top of the earlier -10, and it returns the sketch to day.
		assertEquals(-35, s.score);
		assertEquals(s.width, s.witchX, 0);
	}

	@Test
	public void octopusCostsAtTheSurfaceAndTurnsAtTheBottom() {
		s.day = false;
		s.octY = s.surface;
		s.octDY = -3;
		s.octopus();
		// At the surface it costs 25, and the octopus turns downward from -3 to +1.
		assertEquals(-25, s.score);
		assertEquals(1, s.octDY, 0);

		s.octY = s.height - 50;
		s.octopus();
		// At the bottom it only turns back up; the score is untouched.
		assertEquals(-3, s.octDY, 0);
		assertEquals(-25, s.score);
	}

	@Test
	public void dayClicksTakeFishAndTheBird() {
		click(s.width - 20, 20);		// empty sky: a harmless miss
		assertTrue(s.day);
		assertEquals(0, s.score);
		assertTrue(s.oneX > 0 && s.twoX > 0 && s.threeX > 0);

		s.oneX = s.twoX = 200;
		s.oneY = s.twoY = 400;
		s.threeX = 500;
		// Both fish at x 200 lie under the click; the one at 500 does not, so two are removed.
		click(205, 400);
		assertEquals(-1, s.oneX, 0);
		assertEquals(-1, s.twoX, 0);
		assertEquals(500, s.threeX, 0);
		assertEquals(20, s.score);

		click(s.birdX + 10, s.birdY);
		assertFalse(s.day);
	}

	@Test
	public void nightClicksPinTheWitchAndTurnTheOctopus() {
		s.day = false;
		click(s.octX, s.octY);			// body
		assertEquals(-1, s.octDY, 0);
		click(s.octX, s.octY - 30);		// head
		assertEquals(1, s.octDY, 0);
		click(s.octX - 20, s.octY - 50);	// beside the head: a miss
		assertEquals(1, s.octDY, 0);
		assertFalse(s.day);

		// Hitting the witch ends the night and scores 50 from zero.
		click(s.witchX - 20, s.witchY - 50);
		assertTrue(s.day);
		assertEquals(50, s.score);
	}

	@Test
	public void keysSwitchScenesAndPlaceAgain() {
		s.witchX = 123;
		press('n');
		assertFalse(s.day);
		assertEquals(s.width, s.witchX, 0);

		s.birdX = 300;
		// 'x' changes nothing here: the bird keeps its place.
		press('x');
		assertFalse(s.day);
		assertEquals(300, s.birdX, 0);

		press('d');
		assertTrue(s.day);
		assertEquals(50, s.birdX, 0);
	}

	@Test
	public void scoreIsRedWhenNegativeAndHiddenAtZero() {
		s.draw();
		// With a zero score, the score box holds only the sky colour (200,200,255).
		assertFalse(drawn(525, 185, 650, 205, c -> c != 0xC8C8FF));	// sky only
		s.score = -5;
		s.draw();
		assertTrue(drawn(525, 185, 650, 205, RED));
	}

	@Test
	public void helpIsDrawnForQuestionMark() {
		s.key = 'x';
		s.draw();
		assertFalse(drawn(460, 150, 540, 195, DARK));
		s.key = '?';
		s.draw();
		assertTrue(drawn(460, 150, 540, 195, DARK));
	}

	@Test
	public void fishTurnAtTheEdges() {
		// At x 20 and heading left, every fish reverses to +2.
		s.oneX = s.twoX = s.threeX = 20;
		s.oneDX = s.twoDX = s.threeDX = -2;
		s.fish();
		assertEquals(2, s.oneDX, 0);
		assertEquals(2, s.twoDX, 0);
		assertEquals(2, s.threeDX, 0);
	}

	@Test
	public void fishClickedAwayStayGone() {
		s.oneX = s.twoX = s.threeX = -1;
		s.oneY = s.twoY = s.threeY = 400;
		s.draw();
		for (float x : new float[] {s.oneX, s.twoX, s.threeX})
			assertEquals(-1, x, 0);
		for (float y : new float[] {s.oneY, s.twoY, s.threeY})
			assertEquals(400, y, 0);
		// nothing but water (100,200,100) where a fish at x -1 would show
		assertFalse(drawn(0, 390, 15, 410, c -> c != 0x64C864));
	}
}
