package org.kie.kogito.app;

import java.util.List;

import org.kie.api.event.process.ProcessEventListener;
import org.kie.kogito.auth.IdentityProvider;
import org.kie.kogito.event.EventPublisher;
import org.kie.kogito.jobs.JobsService;
import org.kie.kogito.process.ProcessEventListenerConfig;
import org.kie.kogito.process.ProcessVersionResolver;
import org.kie.kogito.process.WorkItemHandlerConfig;
import org.kie.kogito.process.impl.AbstractProcessConfig;
import org.kie.kogito.uow.UnitOfWorkManager;
import org.kie.kogito.uow.events.UnitOfWorkEventListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Collects what the processes run with from the beans at hand: the work item handlers, the process
 * event listeners (the monitoring addon's among them) and the unit of work manager. Whatever is
 * missing falls back to the runtime's defaults.
 */
@Component
public class ProcessConfig extends AbstractProcessConfig {

    @Autowired
    public ProcessConfig(List<WorkItemHandlerConfig> workItemHandlerConfig,
            List<ProcessEventListenerConfig> processEventListenerConfigs,
            List<ProcessEventListener> processEventListeners,
            List<UnitOfWorkManager> unitOfWorkManager,
            List<JobsService> jobsService,
            List<EventPublisher> eventPublishers,
            @Value("${kogito.service.url:#{null}}") String kogitoService,
            List<UnitOfWorkEventListener> unitOfWorkListeners,
            List<ProcessVersionResolver> versionResolver,
            List<IdentityProvider> identityProvider) {
        super(workItemHandlerConfig, processEventListenerConfigs, processEventListeners, unitOfWorkManager, jobsService,
                eventPublishers, kogitoService, unitOfWorkListeners, versionResolver, identityProvider);
    }

}
