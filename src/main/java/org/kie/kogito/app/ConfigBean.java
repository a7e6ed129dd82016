package org.kie.kogito.app;

import org.kie.kogito.config.StaticConfigBean;
import org.springframework.stereotype.Component;

/**
 * No cloud events are sent, and no service url or project coordinates are set.
 */
@Component
public class ConfigBean extends StaticConfigBean {

}
