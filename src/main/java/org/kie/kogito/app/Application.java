package org.kie.kogito.app;

import org.kie.kogito.StaticApplication;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The application every process is built with. The processes are its only engine; they are looked
 * up through the registry, which finds the process beans by id when first asked.
 */
@Component
public class Application extends StaticApplication {

    @Autowired
    public Application(ApplicationConfig config, Processes processes) {
        super(config, processes);
    }

}
