/* Stand-in for the cloud script engine's QCIErr: an error type LogRecordUtils takes as a parameter; nothing reads it. */
package angoo;

public class QCIErr {
}
