<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- Destinations of a store template: the checked provinces and cities go to storeSubModel.city (codes) and
     storeSubModel.destination (names), each joined with ";". param.checked: codes checked; param.blocked: codes
     that other store templates already cover. --%>
<c:set var="checked" value=";${param.checked};"/>
<c:set var="blocked" value=";${param.blocked};"/>
<input type="hidden" name="storeSubModel.city"/>
<input type="hidden" name="storeSubModel.destination"/>
<ul>
<c:forEach items="${provinceMap}" var="e">
<li><label><input type="checkbox" class="area" value="${e.key.uuid}" data-name="<c:out value="${e.key.provinceName}"/>"
 ${fn:contains(checked, ';' += e.key.uuid += ';') ? 'checked' : ''} ${fn:contains(blocked, ';' += e.key.uuid += ';') ? 'disabled' : ''}/> <c:out value="${e.key.provinceName}"/></label>:
<c:forEach items="${e.value}" var="city"><label><input type="checkbox" class="area" value="${city.uuid}" data-name="<c:out value="${city.cityName}"/>"
 ${fn:contains(checked, ';' += city.uuid += ';') ? 'checked' : ''} ${fn:contains(blocked, ';' += city.uuid += ';') ? 'disabled' : ''}/> <c:out value="${city.cityName}"/></label> </c:forEach></li>
</c:forEach>
</ul>
<script>
function pickAreas(f) {
    var codes = [], names = [];
    f.querySelectorAll('input.area:checked:not(:disabled)').forEach(function (b) { codes.push(b.value); names.push(b.getAttribute('data-name')); });
    f.elements['storeSubModel.city'].value = codes.join(';');
    f.elements['storeSubModel.destination'].value = names.join(';');
    return true;
}
</script>
