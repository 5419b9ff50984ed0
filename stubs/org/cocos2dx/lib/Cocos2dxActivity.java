// Stand-in for the cocos2d-x engine's Java activity (org.cocos2dx.lib), which is not part of this
// project: it only places the engine's view in the window. The engine itself does not run here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {

    /**
     * Puts the view from onCreateView beneath what the window already shows, so overlays added
     * before it stay on top.
     */
    public void init() {
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(onCreateView(), 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
