package com.fr.fs;

import com.fr.start.ReportServer;

import java.util.ArrayList;
import java.util.List;

// Host stand-in: keeps the platform's plates and starts each supported one once.
public class FSContext {
    private static final List<AbstractFSPlate> PLATES = new ArrayList<AbstractFSPlate>();
    private static final List<AbstractFSPlate> STARTED = new ArrayList<AbstractFSPlate>();

    /**
     * A plate's services are served only when the plate is supported.
     */
    public static synchronized void registerPlate(AbstractFSPlate plate) {
        PLATES.add(plate);
        if (plate.isSupport()) {
            ReportServer.register(plate.service4Register());
        }
    }

    public static synchronized void initData() {
        for (AbstractFSPlate plate : PLATES) {
            if (plate.isSupport() && !STARTED.contains(plate)) {
                STARTED.add(plate);
                plate.initData();
            }
        }
    }
}
