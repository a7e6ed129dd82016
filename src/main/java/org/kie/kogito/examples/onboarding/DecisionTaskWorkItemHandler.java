package org.kie.kogito.examples.onboarding;

import java.util.Map;

import org.kie.kogito.addons.springboot.k8s.workitems.SpringDiscoveredEndpointCaller;
import org.kie.kogito.internal.process.runtime.KogitoWorkItem;
import org.kie.kogito.internal.process.runtime.KogitoWorkItemHandler;
import org.kie.kogito.internal.process.runtime.KogitoWorkItemManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Asks a decision service for the outputs of a work item. The service is the one in the work
 * item's Namespace that carries its Decision as a label; the answer's fields complete the work
 * item under their own names.
 */
@Component
public class DecisionTaskWorkItemHandler implements KogitoWorkItemHandler {

    private final SpringDiscoveredEndpointCaller endpointCaller;

    @Autowired
    public DecisionTaskWorkItemHandler(SpringDiscoveredEndpointCaller endpointCaller) {
        this.endpointCaller = endpointCaller;
    }

    @Override
    public void executeWorkItem(KogitoWorkItem workItem, KogitoWorkItemManager manager) {
        // A failed discovery or call throws here and leaves the process instance in error.
        Map<String, Object> results = endpointCaller.discoverAndCall(workItem, (String) workItem.getParameter("Namespace"), "Decision", "POST");
        manager.completeWorkItem(workItem.getStringId(), results);
    }

    @Override
    public void abortWorkItem(KogitoWorkItem workItem, KogitoWorkItemManager manager) {
        // The call is made and answered within executeWorkItem, so there is nothing to abort.
    }

}
