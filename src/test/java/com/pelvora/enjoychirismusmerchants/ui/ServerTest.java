package com.pelvora.enjoychirismusmerchants.ui;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the test classes that run against the stand-in server: started once for the class, stopped after it. */
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() {
        Screens.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }
}
