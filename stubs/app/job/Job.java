// Stands in for the job type Firebase Sessions' settings fetch keeps (Firebase Sessions is not
// served): a kotlinx coroutine Job.
package app.job;

public interface Job extends kotlinx.coroutines.Job {
}
