// Stand-in for RxJava's Observable under the name the app's Kotlin files give it (RxJava is
// served): the same class.
package reactive

typealias RxObservable<T> = io.reactivex.rxjava3.core.Observable<T>
