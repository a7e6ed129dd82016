/*
 * REST front of the onboarding process. A POST starts an instance and a GET lists its tasks, both
 * through ProcessServiceImpl; a task completion goes straight to the instance found by id. A
 * missing instance or a non-matching task ends in 404, either from an empty Optional turned into
 * ResponseStatusException or from WorkItemNotFoundException caught by workItemNotFound. Each
 * request builds its own SecurityPolicy from the injected IdentityProvider.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.kie.kogito.app.Application;
import org.kie.kogito.auth.IdentityProvider;
import org.kie.kogito.auth.SecurityPolicy;
import org.kie.kogito.internal.process.runtime.WorkItemNotFoundException;
import org.kie.kogito.process.Process;
import org.kie.kogito.process.ProcessService;
import org.kie.kogito.process.impl.ProcessServiceImpl;
import org.kie.kogito.process.workitem.TaskModel;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * The entry point of the onboarding process: start an instance, list its tasks, complete one. An
 * unknown instance or task answers 404.
 */
@RestController
@RequestMapping("/onboarding")
public class OnboardingResource {

    private final Process<OnboardingModel> process;
    private final ProcessService processService;
    private final IdentityProvider identityProvider;

    /**
     * The qualifier picks the bean named onboarding.onboarding, since setupHR and setupPayroll are
     * Process beans too; ProcessServiceImpl is built here over the application rather than
     * injected.
     */
    @Autowired
    public OnboardingResource(@Qualifier("onboarding.onboarding") Process<OnboardingModel> process, Application application, IdentityProvider identityProvider) {
        this.process = process;
        this.processService = new ProcessServiceImpl(application);
        this.identityProvider = identityProvider;
    }

    /**
     * Runs setupHR and setupPayroll and answers the data as it stands while the instance waits on
     * its review task.
     */
    @PostMapping(produces = MediaType.APPLICATION_JSON_VALUE, consumes = MediaType.APPLICATION_JSON_VALUE)
    public OnboardingModel createResource_onboarding(@RequestBody OnboardingModel resource) {
        // The call returns once the instance stops at the human task, so variables() already holds
        // manager, department and payroll; checkError() comes first, so an instance left in error
        // is not answered as data.
        return processService.createProcessInstance(process, null, resource, null).checkError().variables();
    }

    @GetMapping(value = "/{id}/tasks", produces = MediaType.APPLICATION_JSON_VALUE)
    public List<TaskModel> getTasks_onboarding(@PathVariable("id") String id) {
        // An empty Optional, as for an unknown id or an instance that has ended, becomes 404;
        // otherwise each work item is mapped to a task model by Onboarding_TaskModelFactory.
        return processService.getTasks(process, id, SecurityPolicy.of(identityProvider))
                .map(workItems -> workItems.stream().map(Onboarding_TaskModelFactory::from).collect(Collectors.toList()))
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
    }

    /**
     * Completes the task and answers the instance's final data. The task must carry the given
     * name.
     */
    @PostMapping(value = "/{id}/{taskName}/{taskId}", produces = MediaType.APPLICATION_JSON_VALUE)
    public OnboardingModel completeTask_onboarding(@PathVariable("id") String id, @PathVariable("taskName") String taskName, @PathVariable("taskId") String taskId) {
        SecurityPolicy policy = SecurityPolicy.of(identityProvider);
        // An unknown taskId makes workItem() raise WorkItemNotFoundException, which
        // workItemNotFound answers with 404; a known task with another name fails the filter and
        // reaches the same 404 through orElseThrow.
        return process.instances().findById(id)
                .filter(instance -> instance.workItem(taskId, policy).getName().equals(taskName))
                .map(instance -> {
                    // No results are passed, so completing the review changes no variables.
                    instance.completeWorkItem(taskId, Collections.emptyMap(), policy);
                    return instance.checkError().variables();
                })
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
    }

    @ExceptionHandler(WorkItemNotFoundException.class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    public void workItemNotFound() {
    }
}
