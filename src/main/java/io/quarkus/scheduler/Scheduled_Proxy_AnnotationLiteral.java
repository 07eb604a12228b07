/*
 * Carries one set of @Scheduled member values as an object that implements the annotation
 * interface itself, so code that reads a Scheduled can get them without an annotated method. The
 * constructor stores each argument in the final field of the same name, and each accessor hands
 * that value back unchanged. AnnotationLiteral supplies annotationType, equals, hashCode and
 * toString by reading those accessors, so two instances with equal values compare equal.
 */
package io.quarkus.scheduler;

import java.util.concurrent.TimeUnit;

import jakarta.enterprise.util.AnnotationLiteral;

/**
 * An instance of @Scheduled as SchedulerProcessor$build records it: the twelve members in
 * alphabetical order, as Quarkus passes them.
 */
public class Scheduled_Proxy_AnnotationLiteral extends AnnotationLiteral<Scheduled> implements Scheduled {

    private final ConcurrentExecution concurrentExecution;
    private final String cron;
    /**
     * A primitive long, so unlike the object-typed members it can never be null.
     */
    private final long delay;
    private final TimeUnit delayUnit;
    private final String delayed;
    private final String every;
    private final String executeWith;
    private final String executionMaxDelay;
    private final String identity;
    private final String overdueGracePeriod;
    private final Class<? extends SkipPredicate> skipExecutionIf;
    private final String timeZone;

    /**
     * Arguments must come in exactly the field order: eight of them are Strings, so two swapped
     * Strings still compile and end up in the wrong member.
     */
    public Scheduled_Proxy_AnnotationLiteral(ConcurrentExecution concurrentExecution, String cron, long delay,
            TimeUnit delayUnit, String delayed, String every, String executeWith, String executionMaxDelay,
            String identity, String overdueGracePeriod, Class skipExecutionIf, String timeZone) {
        this.concurrentExecution = concurrentExecution;
        this.cron = cron;
        this.delay = delay;
        this.delayUnit = delayUnit;
        this.delayed = delayed;
        this.every = every;
        this.executeWith = executeWith;
        this.executionMaxDelay = executionMaxDelay;
        this.identity = identity;
        this.overdueGracePeriod = overdueGracePeriod;
        this.skipExecutionIf = skipExecutionIf;
        this.timeZone = timeZone;
    }

    /**
     * No defaults are applied here; a null passed to the constructor comes back as null.
     */
    public ConcurrentExecution concurrentExecution() { return concurrentExecution; }
    public String cron() { return cron; }
    public long delay() { return delay; }
    public TimeUnit delayUnit() { return delayUnit; }
    public String delayed() { return delayed; }
    public String every() { return every; }
    public String executeWith() { return executeWith; }
    public String executionMaxDelay() { return executionMaxDelay; }
    public String identity() { return identity; }
    public String overdueGracePeriod() { return overdueGracePeriod; }
    public Class<? extends SkipPredicate> skipExecutionIf() { return skipExecutionIf; }
    public String timeZone() { return timeZone; }
}
