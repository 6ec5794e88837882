/*
 * Hosts one content group at a time inside the activity's viewport. setScreenContent removes the
 * previous group, adds the new one at the origin and refreshes the screen, and refresh passes on
 * to that content.
 */
package com.quavolia.racing.ui.race;

import org.beelinelibgdx.actors.BeelineGroup;
import org.beelinelibgdx.actors.BeelineRemovable;
import org.beelinelibgdx.screens.BeelineScreen;

public class GameScreen extends BeelineScreen {
  private final GameActivity gameActivity;
  private BeelineGroup content;

  public GameScreen(GameActivity gameActivity) {
    super(gameActivity.getViewport());
    this.gameActivity = gameActivity;
  }

  /**
   * screenContent must be non-null; refresh runs only after content is assigned because it calls
   * into the content.
   */
  public void setScreenContent(BeelineGroup screenContent) {
    if (content != null) {
      content.remove();
    }
    content = screenContent;
    content.setPosition(0, 0);
    addActor(content);
    refresh();
  }

  @Override
  public void render(float delta) {
    super.render(delta);
  }



  @Override
  public void refresh() {
    super.refresh();
    getScreenContentAsRemoveable().refresh();
  }

  @Override
  public BeelineRemovable getScreenContentAsRemoveable() {
    return content;
  }

  public BeelineGroup getScreenContent() {
    return content;
  }

  public GameActivity getGameActivity(){
    return gameActivity;
  }
}
