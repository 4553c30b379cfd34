package com.fr.fs;

import com.fr.start.ReportServer;

import java.util.ArrayList;
import java.util.List;

// Host stand-in.
public class FSContext {
    private static final List<AbstractFSPlate> PLATES = new ArrayList<AbstractFSPlate>();
    private static boolean started;

    public static synchronized void registerPlate(AbstractFSPlate plate) {
        PLATES.add(plate);
        if (plate.isSupport()) {
            ReportServer.register(plate.service4Register());
        }
    }

    // each supported plate's initData, once
    public static synchronized void initData() {
        for (AbstractFSPlate plate : PLATES) {
            if (plate.isSupport() && !started) {
                plate.initData();
            }
        }
        started = true;
    }
}
