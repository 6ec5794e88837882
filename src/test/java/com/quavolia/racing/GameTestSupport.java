package com.quavolia.racing;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.racing.ui.race.GameActivity;
import com.quavolia.racing.ui.race.PlatformUtils;
import com.quavolia.racing.util.CommonPlatformUtils;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the real GameActivity in a HeadlessApplication with a mocked GL, and runs test code on
 * its thread. Taps go through the stage's own hit-testing, as a finger would.
 */
public abstract class GameTestSupport {

	protected GameActivity ga;
	private App app;

	protected GameActivity start() {
		return start(new CommonPlatformUtils());
	}

	protected GameActivity start(PlatformUtils platformUtils) {
		// Stub-only mock: every GL call returns 0 or does nothing unless stubbed below.
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		// Nonzero ids, so shader and program creation count as successful.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 (success) into the status buffer, so compile and link checks pass.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		// Set before the game is built, so anything it creates uses the mock.
		Gdx.gl = Gdx.gl20 = gl;
		ga = new GameActivity(platformUtils);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A high update rate keeps the frame-by-frame waits short.
		config.updatesPerSecond = 200;
		app = new App(ga, config);
		// The first frame runs after create(), so once it has run the menu is built.
		call(() -> ga.getScene());
		return ga;
	}

	/** Each test starts with no saves (the tests run in target/test-run). */
	@Before
	public void clearSaves() {
		new FileHandle("saves").deleteDirectory();
	}

	/** Quits the game and waits until its thread has ended. */
	@After
	public void stop() throws InterruptedException {
		if (app != null) {
			app.stop();
			app = null;
		}
	}

	private static class App extends HeadlessApplication {
		App(GameActivity ga, HeadlessApplicationConfiguration config) {
			super(ga, config);
		}

		void stop() throws InterruptedException {
			// exit only asks the loop to stop. Joining makes sure the next test's start does not
			// share Gdx state with a running thread.
			exit();
			mainLoopThread.join();
		}
	}

	/** Runs the code on the game's thread after the frames already queued, and returns its value. */
	protected <T> T call(Callable<T> code) {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Throwable> error = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		// Runs at the start of a later frame on the game thread, after runnables already posted.
		Gdx.app.postRunnable(() -> {
			try {
				result.set(code.call());
			} catch (Throwable t) {
				// Caught so a failed assertion reaches the test thread instead of ending the game
				// loop.
				error.set(t);
			}
			done.countDown();
		});
		try {
			// A hung game thread fails the test after 60 seconds instead of blocking it.
			if (!done.await(60, TimeUnit.SECONDS)) {
				throw new AssertionError("the game thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (error.get() != null) {
			throw new AssertionError(error.get());
		}
		// Null when the code returns null.
		return result.get();
	}

	protected void run(Runnable code) {
		call(() -> {
			code.run();
			return null;
		});
	}

	/** Lets the game render the given number of frames. */
	protected void frames(int count) {
		// Each empty run waits for a frame, so count is the number of frames rendered.
		for (int i = 0; i < count; i++) {
			run(() -> {
			});
		}
	}

	/** Taps the centre of the actor: whatever the stage hits there gets the touch down and up. */
	protected static void tap(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Stage stage = actor.getStage();
		// Touchability and overlap count: if another actor covers the centre, that actor gets the
		// tap.
		Actor target = stage.hit(point.x, point.y, true);
		if (target == null) {
			throw new AssertionError("nothing takes a touch at " + point + " for " + actor);
		}
		for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(stage);
			event.setStageX(point.x);
			event.setStageY(point.y);
			// Down and up go to the same target with no frame between them. Events bubble, so
			// ancestors' listeners hear them too.
			target.fire(event);
		}
	}

	/** The first actor of the given class on screen that the test accepts, in drawing order. */
	protected <T extends Actor> T find(Class<T> type, Predicate<T> test) {
		return find(ga.getGameScreen().getScreenContent(), type, test);
	}

	protected <T extends Actor> T find(Class<T> type) {
		return find(type, a -> true);
	}

	private static <T extends Actor> T find(Group group, Class<T> type, Predicate<T> test) {
		for (Actor child : group.getChildren()) {
			// An invisible actor hides its whole subtree from the search.
			if (!child.isVisible()) {
				continue;
			}
			// Depth-first in child order, which is drawing order. Only the match itself must have
			// its centre on screen.
			if (type.isInstance(child) && test.test(type.cast(child)) && onScreen(child)) {
				return type.cast(child);
			}
			if (child instanceof Group) {
				T found = find((Group) child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static boolean onScreen(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Edges count as on screen. Positions are compared in world units.
		return point.x >= 0 && point.y >= 0 && point.x <= GameActivity.CAMERA_WIDTH && point.y <= GameActivity.CAMERA_HEIGHT;
	}

	/** Taps the on-screen label that shows exactly this text, as a player taps the control under it. */
	protected void tapText(String text) {
		// Exact match, so a label with extra text around it is not found.
		Label label = find(Label.class, l -> l.getText().toString().equals(text));
		if (label == null) {
			throw new AssertionError("no \"" + text + "\" on screen");
		}
		tap(label);
	}
}
