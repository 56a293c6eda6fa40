/*
 * Checks that Robolectric starts GameApplication from the manifest and that its start-up logs the
 * ads SDK init line, found with SdkTestBase.logged.
 */
package com.ixderia.ftsdk.base;

import static org.junit.Assert.assertTrue;

import com.norvivel.game.SdkTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameApplicationTest extends SdkTestBase {

    @Test
    public void startsTheAppWithTheAdsSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertTrue(logged("MimoSdk init success"));
    }
}
