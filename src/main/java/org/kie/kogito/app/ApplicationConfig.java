/*
 * Registers a Spring component that passes a fixed set of addon names, plus the injected
 * KogitoConfig collection, to StaticConfig.
 */
package org.kie.kogito.app;

import java.util.Collection;
import java.util.Set;

import org.kie.kogito.Addons;
import org.kie.kogito.KogitoConfig;
import org.kie.kogito.StaticConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ApplicationConfig extends StaticConfig {

    @Autowired
    public ApplicationConfig(Collection<KogitoConfig> configs) {
        // Set.of rejects duplicate or null names, so a repeated entry here fails when the bean is
        // created.
        super(new Addons(Set.of("kubernetes", "prometheus-monitoring", "monitoring")), configs);
    }

}
